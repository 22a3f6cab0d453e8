package lozi.loship_merchant.models.promotion

import lozi.loship_merchant.models.PromotionModel

/*
 * Claimable Promotion
 */
data class ClaimablePromotion(
    var perUserDailyActiveTimes:Int?
): PromotionModel()

/*
 * One ad promotion choice: type tells whether the promotion or the promotionCampaign half applies,
 * and the other half stays default-empty. Only selected is mutable, so it can change in place.
 */
package lozi.loship_merchant.models.ads.promotion

import lozi.loship_merchant.models.BaseModel
import lozi.loship_merchant.models.promotion.PromotionCreateType

data class AdsPromotion(
    val id: Int = 0,
    val type: PromotionCreateType = PromotionCreateType.PROMOTION,
    val promotion: Promotion = Promotion(),
    val promotionCampaign: PromotionCampaign = PromotionCampaign(),

    var selected: Boolean = false
) : BaseModel()

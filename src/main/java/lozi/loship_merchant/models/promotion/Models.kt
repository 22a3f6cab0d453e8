/*
 * Pairs a promotion with a campaign, each defaulting to an empty instance, so neither is null.
 */
package lozi.loship_merchant.models.promotion

import lozi.loship_merchant.models.PromotionModel

data class Models(
    var promotion: PromotionModel = PromotionModel(),
    var campaign: PromotionCampaignModel = PromotionCampaignModel()
)

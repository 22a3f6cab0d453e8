/*
 * Nullable counterpart of Models: the promotion and the campaign may each be absent.
 */
package lozi.loship_merchant.models.promotion

import lozi.loship_merchant.models.PromotionModel

data class ModelsResponse(
    val promotion: PromotionModel?,
    val campaign: PromotionCampaignModel?
)

/*
 * An ads promotion entry that pairs a type with optional promotion and campaign parts, with every
 * field nullable.
 */
package lozi.loship_merchant.models.ads.promotion

import lozi.loship_merchant.models.promotion.PromotionCreateType

data class AdsPromotionResponse(
    val id: Int?,
    val type: PromotionCreateType?,
    val promotion: PromotionResponse?,
    val promotionCampaign: PromotionCampaignResponse?,
)

/*
 * Holds the same fields as PromotionCampaign, but each one is nullable instead of defaulted.
 */
package lozi.loship_merchant.models.ads.promotion

data class PromotionCampaignResponse(
    val id: Int?,
    val type: CampaignType?,
    val activeTo: String?,
    val value: Double?
)

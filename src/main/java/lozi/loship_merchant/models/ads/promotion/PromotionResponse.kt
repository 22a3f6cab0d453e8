/*
 * The nullable counterpart of Promotion with the same eight fields, where absent values stay null
 * rather than taking Promotion's defaults.
 */
package lozi.loship_merchant.models.ads.promotion

import lozi.loship_merchant.models.defination.PromotionType

data class PromotionResponse(
    val id: Int?,
    val code: String?,
    val activeTo: String?,
    val isLimitMinimumOrderValue: Boolean?,
    val promotionType: PromotionType?,
    val minimumUserToApply: Double?,
    val value: Double?,
    val minimumOrderValue: Double?,
)

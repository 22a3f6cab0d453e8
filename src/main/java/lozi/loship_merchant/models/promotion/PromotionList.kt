/*
 * Non-null form of PromotionListResponse: an id, a creation type and its models.
 */
package lozi.loship_merchant.models.promotion

data class PromotionList(
    val id: Int,
    val type: PromotionCreateType,
    val models: Models
)

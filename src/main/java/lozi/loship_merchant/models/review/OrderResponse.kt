/*
 * Nullable form of Order, used in ReviewResponse, where the code may be null.
 */
package lozi.loship_merchant.models.review

data class OrderResponse(
    val code: String?,
)

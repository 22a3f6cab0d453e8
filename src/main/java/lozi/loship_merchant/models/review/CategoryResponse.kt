/*
 * Nullable form of Category, used in ReviewResponse, where id or value may be null.
 */
package lozi.loship_merchant.models.review

data class CategoryResponse(
    val id : Int?,
    val value : String?,
)

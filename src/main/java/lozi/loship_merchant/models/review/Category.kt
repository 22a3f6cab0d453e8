/*
 * Holds a review category as an id and text value, defaulting to zero and empty.
 */
package lozi.loship_merchant.models.review

data class Category(
    val id: Int = 0,
    val value: String = "",
)

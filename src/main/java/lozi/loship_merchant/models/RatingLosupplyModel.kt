/*
 * Describes a rating with a possibly null order summary, the eatery, its creator, review text and
 * photo list.
 */
package lozi.loship_merchant.models

data class RatingLosupplyModel(
        val id: Int,
        val order: OrderRatingLosupplyModel?,
        val rating: String,
        val review: String,
        val createdAt: String,
        val createdBy: EateryModel,
        val eatery: EateryModel,
        val content: String,
        val eateryId: Int,
        val photos: List<String>) : BaseModel()

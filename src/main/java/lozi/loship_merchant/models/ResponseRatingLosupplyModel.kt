/*
 * Holds an order's rating, content and photos, all non-null, keyed by order id.
 */
package lozi.loship_merchant.models

data class ResponseRatingLosupplyModel(val orderId: Int,
                                       val rating: String,
                                       val content: String,
                                       val photos: List<String>) : BaseModel()

/*
 * Holds one order's rating, with editable content, photos and an update time.
 */
package lozi.loship_merchant.models

data class MerchantRatingModel(
        val orderId: Int,
        val rating: String,
        var content: String,
        val photos: List<String>,
        var updatedAt: String) : BaseModel()

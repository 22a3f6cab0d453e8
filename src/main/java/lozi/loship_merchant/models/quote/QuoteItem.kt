/*
 * Models one eatery quote; every field has a default, and content, photos and isSelected stay
 * mutable so list helpers can change them.
 */
package lozi.loship_merchant.models.quote

import lozi.loship_merchant.models.BaseModel
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel

data class QuoteItem(
        val id: Int = 0,
        val eateryId: Int = 0,
        var content: String = "",
        val createdAt: String = "",
        val createdBy: String = "",
        val updatedAt: String = "",
        val updatedBy: String = "",
        val deletedAt: String = "",
        val deletedBy: String = "",
        var photos: List<String> = emptyList(),
        val isSponsored: Boolean = false,
        val isActive: Boolean = false,
        var isSelected: Boolean = false,
) : BaseModel() {
    fun toPhotos(): List<PhotoInfoModel> {
        // Each photo string becomes the second argument with an empty first argument; empty photos
        // gives an empty list.
        return photos.map {
            PhotoInfoModel("", it)
        }
    }
}

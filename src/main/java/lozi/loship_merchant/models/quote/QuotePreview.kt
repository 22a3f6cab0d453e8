/*
 * Pairs quote text with its photos for showing a preview.
 */
package lozi.loship_merchant.models.quote

import lozi.loship_merchant.models.BaseModel
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel

data class QuotePreview(
    val content: String,
    val photos: List<PhotoInfoModel>
) : BaseModel()

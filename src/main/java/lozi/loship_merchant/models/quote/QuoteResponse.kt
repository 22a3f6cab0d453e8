/*
 * Converts a quote payload whose fields may all be null into a QuoteItem, replacing absent strings
 * with empty ones and passing ids and flags through the default helpers.
 */
package lozi.loship_merchant.models.quote

import unnamed.DateStrings
import unnamed.NumberUtils
import unnamed.StringUtils

data class QuoteResponse(
    val id: Int?,
    val eateryId: Int?,
    val content: String?,
    val createdAt: String?,
    val createdBy: String?,
    val updatedAt: String?,
    val updatedBy: String?,
    val deletedAt: String?,
    val deletedBy: String?,
    val photos: List<String>?,
    val isSponsored: Boolean?,
    val isActive: Boolean?
) {
    /**
     * Arguments are passed by position, so their order must match the QuoteItem constructor. A
     * null photos list becomes an empty list, and photos that StringUtils.isEmpty rejects are
     * dropped.
     */
    fun toQuoteItem(): QuoteItem {
        return QuoteItem(
            NumberUtils.orZero(id),
            NumberUtils.orZero(eateryId),
            content.orEmpty(),
            createdAt.orEmpty(),
            createdBy.orEmpty(),
            updatedAt.orEmpty(),
            updatedBy.orEmpty(),
            deletedAt.orEmpty(),
            deletedBy.orEmpty(),
            photos
                ?.mapNotNull { photo -> photo.takeIf { !StringUtils.isEmpty(it) } }
                .orEmpty(),
            DateStrings.instance.orFalse(isSponsored),
            DateStrings.instance.orFalse(isActive),
        )
    }
}

/*
 * Map nullable quote responses to QuoteItem values, with null giving an empty list, and wrap items
 * in rows with a click callback.
 */
package lozi.loship_merchant.models.quote

import unnamed.QuoteHistoryItem
import unnamed.QuoteItemRow

fun List<QuoteResponse>?.toQuotes(): List<QuoteItem> {
    return this?.map { it.toQuoteItem() } ?: listOf()
}

fun List<QuoteItem>.toQuoteHistoryItems(onClickItem: (QuoteItem) -> Unit): List<QuoteHistoryItem> {
    return this.map { QuoteHistoryItem(it, onClickItem) }
}

fun List<QuoteItem>.toAdsAnnouncementItems(selectedId: Int? = null, onClickItem: (QuoteItem) -> Unit): List<QuoteItemRow> {
    return this.map { item ->
        item.also { it.isSelected = selectedId != null && it.id == selectedId }
    }.map { QuoteItemRow(it, onClickItem) }
}

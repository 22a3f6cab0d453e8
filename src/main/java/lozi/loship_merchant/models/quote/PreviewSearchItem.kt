/*
 * Holds the display fields of a quote search preview as a serializable value and turns them into a
 * QuoteSearchEateryItem row for a list.
 */
package lozi.loship_merchant.models.quote

import java.io.Serializable

import unnamed.QuoteSearchEateryItem

data class PreviewSearchItem(
    val address: String,
    val imageUrl: String,
    val name: String,
    val enableAds: Boolean,
    val distance: String,
    val enableRating: Boolean,
    val ratingPercent: String,
    val isConsiderate: Boolean,
    val isShowPromotion: Boolean,
    val freeShipPromotion: Int,
    val isPartner: Boolean,
    val quoteContent: String
) : Serializable {
    fun toEateryRecycleItem(): QuoteSearchEateryItem {
        // Arguments are positional, so their order must follow the QuoteSearchEateryItem
        // constructor; address is not passed on.
        return QuoteSearchEateryItem(
            imageUrl,
            name,
            enableAds,
            distance,
            enableRating,
            ratingPercent,
            isConsiderate,
            isShowPromotion,
            freeShipPromotion,
            isPartner,
            quoteContent
        )
    }
}

/*
 * One ad item with non-null fields; the type, ids and section name have defaults, while dish,
 * keyword, announcement and promotion must be given.
 */
package lozi.loship_merchant.models.ads

import lozi.loship_merchant.models.ads.promotion.AdsPromotion
import lozi.loship_merchant.models.quote.QuoteItem

data class UsedUpTurn(
    val itemType: ItemType = ItemType.EATERY,
    val id: Int = 0,
    val sectionId: Int = 0,
    val sectionName: String = "",
    val dish: Dish,
    val keyword: Keyword,
    val announcement: QuoteItem,
    val promotion: AdsPromotion
)

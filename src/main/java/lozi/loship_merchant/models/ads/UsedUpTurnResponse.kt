/*
 * Nullable form of an ad item: every field may be absent, and the nested parts use their response
 * types, except announcement, which is a QuoteItem as in UsedUpTurn.
 */
package lozi.loship_merchant.models.ads

import lozi.loship_merchant.models.ads.promotion.AdsPromotionResponse
import lozi.loship_merchant.models.quote.QuoteItem

data class UsedUpTurnResponse(
    val itemType: ItemType?,
    val id: Int?,
    val sectionId: Int?,
    val sectionName: String?,
    val dish: DishResponse?,
    val keyword: KeywordResponse?,
    val announcement: QuoteItem?,
    val promotion: AdsPromotionResponse?
)

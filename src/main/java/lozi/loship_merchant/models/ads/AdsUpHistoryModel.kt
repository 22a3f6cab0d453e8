/*
 * Turns nullable history responses into non-null models, filling each absent field with a default,
 * then wraps the sections as list items. Each item receives the given loading mode and a callback
 * that forwards the tapped quote to onSeeDetail.
 */
package lozi.loship_merchant.models.ads

import lozi.loship_merchant.models.ads.promotion.AdsPromotion
import lozi.loship_merchant.models.ads.promotion.toAdsPromotion
import lozi.loship_merchant.models.defination.LoadingMode
import lozi.loship_merchant.models.quote.QuoteItem
import unnamed.AdsUpHistoryItem
import unnamed.ValueCallback

/**
 * A missing action becomes PURCHASE_UP_PACKAGE. A used-turn value is built even when the response
 * has none.
 */
fun AdsUpHistorySectionResponse.toAdsHistorySection(): AdsUpHistorySection = AdsUpHistorySection(
    id = id ?: 0,
    action = action ?: ActionType.PURCHASE_UP_PACKAGE,
    upTurnCountChange = upTurnCountChange ?: 0,
    upTurnCount = upTurnCount ?: 0,
    createdAt = createdAt ?: "",
    usedUpTurn = usedUpTurn.toUsedUpTurn()
)

fun List<AdsUpHistorySectionResponse>.toAdsUpHistorySections(): List<AdsUpHistorySection> = this.map { it.toAdsHistorySection() }

/**
 * The receiver may be null, and then every field gets its default, with EATERY as the item type.
 */
fun UsedUpTurnResponse?.toUsedUpTurn(): UsedUpTurn = UsedUpTurn(
    itemType = this?.itemType ?: ItemType.EATERY,
    id = this?.id ?: 0,
    sectionId = this?.sectionId ?: 0,
    sectionName = this?.sectionName ?: "",
    dish = AdsUpModelKt.toDish(this?.dish),
    keyword = AdsUpModelKt.toKeyword(this?.keyword),
    announcement = this?.announcement ?: QuoteItem(),
    promotion = this?.promotion?.toAdsPromotion() ?: AdsPromotion()
)

/**
 * On an empty list the lambda never runs, so this[0] is only read when at least one section
 * exists.
 */
fun List<AdsUpHistorySection>.toAdsUpHistoryRecycleItems(
    loadingMode: LoadingMode,
    onSeeDetail: (item: QuoteItem) -> Unit
): List<AdsUpHistoryItem> = this.filter { lazy -> ActionType.values().contains(lazy.action) }.map {
    // Every item carries the id of the first section in the list
    AdsUpHistoryItem(this[0].id, loadingMode, it, ValueCallback<QuoteItem, Unit> { item -> onSeeDetail(item) })
}

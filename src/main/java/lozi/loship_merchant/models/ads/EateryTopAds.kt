/*
 * Turns eatery top-ads data into list rows: responses become models, models become RecycleItem
 * rows, and each row's rank comes from toEateryTop on its list index, so input order decides the
 * ranks.
 */
package lozi.loship_merchant.models.ads

import lozi.loship_merchant.widget.eatery.TopAdsEateryView
import unnamed.RecycleItem

// In infinite mode the list is wrapped, so positions are shifted by one.
fun Int.toEateryTop(isOther: Boolean, infinite: Pair<Boolean, Int> = Pair(false, 0)): TopAdsEateryView.Rank {
    val position = this
    // isOther overrides position and mode alike.
    if (isOther) {
        return TopAdsEateryView.Rank.OTHER
    }
    if (infinite.first) {
        // Position 0 ranks by infinite.second minus 2: second = 5 gives 3, so FOURTH; second = 8
        // gives 6, so OTHER.
        return if (position == 0) {
            when (infinite.second - 2) {
                0 -> TopAdsEateryView.Rank.FIRST
                1 -> TopAdsEateryView.Rank.SECOND
                2 -> TopAdsEateryView.Rank.THIRD
                3 -> TopAdsEateryView.Rank.FOURTH
                4 -> TopAdsEateryView.Rank.FIFTH
                else -> TopAdsEateryView.Rank.OTHER
            }
        } else {
            // Branches are tried in order, so with second = 5 position 4 matches the explicit
            // check and gets FOURTH, not FIRST.
            when {
                position == 1 -> TopAdsEateryView.Rank.FIRST
                position == 2 -> TopAdsEateryView.Rank.SECOND
                position == 3 -> TopAdsEateryView.Rank.THIRD
                position == 4 -> TopAdsEateryView.Rank.FOURTH
                position == 5 -> TopAdsEateryView.Rank.FIFTH
                position == infinite.second - 1 -> TopAdsEateryView.Rank.FIRST
                else -> TopAdsEateryView.Rank.OTHER
            }
        }
    }
    // Indexes 0 to 4 map to FIRST to FIFTH; anything else, negatives included, is OTHER.
    return when (position) {
        0 -> TopAdsEateryView.Rank.FIRST
        1 -> TopAdsEateryView.Rank.SECOND
        2 -> TopAdsEateryView.Rank.THIRD
        3 -> TopAdsEateryView.Rank.FOURTH
        4 -> TopAdsEateryView.Rank.FIFTH
        else -> TopAdsEateryView.Rank.OTHER
    }
}

fun List<EateryTopAdsResponse>.toEateryTopAds(): List<EateryTopAdsModel> {
    return map { it.toEateryTopAdsModel() }
}

fun List<EateryTopAdsModel>.toRecycleItem(isOther: Boolean): List<RecycleItem> {
    return mapIndexed { index, model -> model.toRecycleItem(index, isOther) }
}

/**
 * Every item whose id equals highLightId is highlighted, several if ids repeat; ranks here always
 * use finite mode.
 */
fun List<EateryTopAdsModel>.toTopFiveRecycleItem(highLightId: Int): List<RecycleItem> {
    return mapIndexed { index, model ->
        if (model.id == highLightId) model.toRecycleItemWithHighLight(index)
        else model.toRecycleItemWithBackgroundDefault(index)
    }
}

package unnamed

import lozi.loship_merchant.widget.eatery.TopAdsEateryView

/**
 * Row of the top-ads eatery ranking: the eatery shown, its rank, and whether the row takes the
 * default background or the highlight of the merchant's own eatery.
 */
data class RecycleItem(
    val avatar: String,
    val name: String,
    val address: String,
    val successfulOrder: Int,
    val username: String,
    val slug: String,
    val rank: TopAdsEateryView.Rank,
    val isBackgroundDefault: Boolean,
    val isHighLight: Boolean
)

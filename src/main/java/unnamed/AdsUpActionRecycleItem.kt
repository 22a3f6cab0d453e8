package unnamed

import lozi.loship_merchant.models.ads.AdsUpSection
import lozi.loship_merchant.models.quote.QuoteItem

/**
 * Row of the ads-up list: one section that can be pushed up, with the listeners for pushing it and
 * for seeing its announcement.
 */
data class AdsUpActionRecycleItem(
    val section: AdsUpSection,
    val rank: Int,
    val onClickListener: (AdsUpSection) -> Unit,
    val onSeeDetail: (QuoteItem) -> Unit
)

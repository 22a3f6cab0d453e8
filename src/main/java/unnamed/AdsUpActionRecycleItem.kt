package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import lozi.loship_merchant.R
import lozi.loship_merchant.models.ads.AdsUpSection
import lozi.loship_merchant.models.ads.ItemType
import lozi.loship_merchant.models.ads.LoadingType
import lozi.loship_merchant.models.quote.QuoteItem

/**
 * Row of the ads-up list: one section that can be pushed up, with the UP turns it costs. The UP
 * button hands the section to onClickListener and gives way to a progress bar while the section
 * is loading; an announcement's "see detail" hands the announcement to onSeeDetail. rank is the id
 * of the list's first section, whose row has no separation line above it.
 */
data class AdsUpActionRecycleItem(
    val section: AdsUpSection,
    val rank: Int,
    val onClickListener: (AdsUpSection) -> Unit,
    val onSeeDetail: (QuoteItem) -> Unit
) : AdapterItem<BindingViewHolder>() {

    override fun createViewHolder(context: Context): RecyclerView.ViewHolder =
        BindingViewHolder(ItemAdsUpActionBinding.inflate(LayoutInflater.from(context), null, false))

    override fun bindViewHolder(viewHolder: BindingViewHolder?) {
        val binding = viewHolder?.binding ?: return
        val loading = section.loadingType == LoadingType.LOADING
        binding.titleText.text = section.toRecycleItemTitle()
        binding.upCountText.text = ResourceUtils2.getFormattedString(R.string.history_up_turn_count, section.upTurnRequirement)
        binding.separationLine.visibility = if (section.sectionId == rank) View.GONE else View.VISIBLE
        binding.seeDetailText.visibility = if (section.itemType == ItemType.ANNOUNCEMENT) View.VISIBLE else View.GONE
        binding.seeDetailText.setOnClickListener { onSeeDetail(section.announcement) }
        binding.upButton.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        binding.loadingProgress.visibility = if (loading) View.VISIBLE else View.GONE
        binding.upButton.setOnClickListener { onClickListener(section) }
    }
}

package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lozi.loship_merchant.widget.eatery.TopAdsEateryView

/**
 * Row of the top-ads eatery ranking, shown by a TopAdsEateryView: the eatery, its rank, and
 * whether the row takes the grey default background (isDisabled) or the highlight of the
 * merchant's own eatery.
 */
data class RecycleItem(
    val avatar: String,
    val name: String,
    val address: String,
    val successfulOrder: Int,
    val username: String,
    val slug: String,
    val rank: TopAdsEateryView.Rank,
    val isDisabled: Boolean,
    val isHighlighted: Boolean
) : AdapterItem<RecycleItem.TopAdsViewHolder>() {

    override fun createViewHolder(context: Context): RecyclerView.ViewHolder {
        val view = TopAdsEateryView(context, null)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return TopAdsViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: TopAdsViewHolder?) {
        viewHolder?.view?.bindData(avatar, name, address, successfulOrder, username, slug, rank, isDisabled, isHighlighted)
    }

    class TopAdsViewHolder(val view: TopAdsEateryView) : RecyclerView.ViewHolder(view)
}

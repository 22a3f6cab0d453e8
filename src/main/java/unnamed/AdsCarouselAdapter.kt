package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import lozi.loship_merchant.models.ads.EateryTopAdsModel
import lozi.loship_merchant.models.ads.toEateryTop

/**
 * Pages of the top-ads carousel, one eatery each. The list carries a copy of the last eatery first
 * and of the first eatery last, so each page takes its rank in the carousel's wrap-around mode.
 */
class AdsCarouselAdapter(private val ads: List<EateryTopAdsModel>) : RecyclerView.Adapter<BindingViewHolder7>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder7 =
        BindingViewHolder7(TopAdsEateryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = ads.size

    override fun onBindViewHolder(holder: BindingViewHolder7, position: Int) {
        val ad = ads[position]
        holder.binding.topAdsEateryView.bindData(ad.avatar, ad.name, ad.address, ad.successfulOrder, ad.username, ad.slug,
            position.toEateryTop(false, Pair(true, ads.size)), false, false)
    }
}

/*
 * Shows a list of ads as a looping horizontal carousel inside one list row, with a circle
 * indicator below it. The ad list gets a copy of the last item at the front and a copy of the
 * first at the end. The pager opens on the first real item, and a scroll listener jumps from
 * either copy to the real item it mirrors.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lozi.loship_merchant.R
import lozi.loship_merchant.models.ads.EateryTopAdsModel

class EateryTopAdsAdapter(val items: List<EateryTopAdsModel>) : AdapterItem<EateryTopAdsAdapter.EateryTopAdsViewHolder>() {
    val pageMarginPx by lazy(PageMarginDp)
    val paddingPx by lazy(PagePaddingDp)
    // Extra copies at both ends let the pager wrap around
    val ads = items.toMutableList().apply {
        add(0, last())
        add(first())
    }

    class EateryTopAdsViewHolder(val binding: ItemEateryTopAdsSlideBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(context: Context): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = ItemEateryTopAdsSlideBinding.inflate(inflater, null, false)
        return EateryTopAdsViewHolder(binding)
    }

    override fun bindViewHolder(viewHolder: EateryTopAdsViewHolder) {
        val binding = viewHolder.binding
        binding.viewPager.adapter = adapter
        binding.viewPager.setPageTransformer(ViewPagerMarginTransformer(pageMarginPx))
        binding.viewPager.setPadding(pageMarginPx, paddingPx, pageMarginPx, paddingPx)
        val indicator = CircleIndicator(
            ResourceUtils2.getContext(),
            binding.indicatorContainer,
            binding.viewPager,
            R.drawable.indicator_circle
        )
        // Sized from items rather than ads, so the two copies are not counted as pages.
        indicator.setPageCount(items.size)
        indicator.create()

        // Position 1 is the first real ad, because position 0 holds the copy of the last.
        binding.viewPager.setCurrentItem(1, false)
        (binding.viewPager.getChildAt(0) as RecyclerView).apply {
            val layoutManager = getLayoutManager() as LinearLayoutManager
            // Read once at bind time. With three ads it is 5, so reaching position 4 jumps back to
            // 1, and reaching position 0 jumps forward to 3.
            val itemCount = this@EateryTopAdsAdapter.adapter.itemCount
            ads[0] = items.last()
            ads[ads.lastIndex] = items.first()
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // On reaching a wrap-around copy, jump to the real item it mirrors
                    if (layoutManager.findLastVisibleItemPosition() == itemCount - 1 && dx > 0) {
                        recyclerView.scrollToPosition(1)
                    } else if (layoutManager.findFirstVisibleItemPosition() == 0 && dx < 0) {
                        recyclerView.scrollToPosition(itemCount - 2)
                    }
                }
            })
        }
    }

    private val adapter by lazy { AdsCarouselAdapter(ads) }

    private object PageMarginDp: () -> Int {
        override operator fun invoke(): Int = CurrencyFormatter.dpToPx(15)
    }
    private object PagePaddingDp : () -> Int {
        override operator fun invoke(): Int = CurrencyFormatter.dpToPx(10)
    }
}

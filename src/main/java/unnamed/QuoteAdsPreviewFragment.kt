/*
 * Shows a preview of a quote's ad placements as a sectioned list. newInstance stores the QuoteItem
 * in the arguments under "MERCHANT_QUOTE". initAdapter registers three section keys, and initData
 * hands the quote to the presenter. The overridden display methods then fill the header, first and
 * second sections by those same keys.
 */
package unnamed

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import lozi.loship_merchant.R
import lozi.loship_merchant.models.quote.QuoteItem

class QuoteAdsPreviewFragment : BaseCollectionFragment<QuoteSelectionListener>(),
    FeeDisplayView {
    /**
     * The cast holds because bindingInflater inflates this binding type; being lazy, it must only
     * be read once the base class has a binding.
     */
    val screenBinding by lazy { binding as FragmentQuotePreviewAdsCommunityBinding }

    /**
     * Requires the fragment to have been built by newInstance; without arguments, requireArguments
     * throws.
     */
    val merchantQuote by lazy {
        requireArguments().getSerializable("MERCHANT_QUOTE") as QuoteItem
    }

    /**
     * A single spacing item, dimen_10 in pixels high and coloured main_app, placed twice in the
     * second section.
     */
    val divider by lazy {
        SpacingAdapter(
            ResourceUtils2.getContext().resources.getDimensionPixelSize(R.dimen.dimen_10),
            ResourceUtils2.getColor(R.color.main_app)
        )
    }

    companion object {
        fun newInstance(quote: QuoteItem): QuoteAdsPreviewFragment {
            return QuoteAdsPreviewFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("MERCHANT_QUOTE", quote)
                }
            }
        }
    }

    override fun initData() {
        presenter.onQuoteSelected(merchantQuote)
    }

    /**
     * These keys must match the ones used by setItem and setItems below, or those calls have no
     * section to fill.
     */
    override fun initAdapter() {
        addItem("SECTION_HEADER")
        addItem("SECTION_FIRST")
        addItem("SECTION_SECOND")
    }

    override fun initObservers() {
        screenBinding.toolbar.setBackListener {
            requireActivity().onBackPressed()
        }
    }

    override fun createPresenter(): QuotePreviewPresenter {
        return QuotePreviewPresenter(this)
    }

    /**
     * Fills the header section with a single description item.
     */
    override fun showDescription(description: SpannableStringBuilder) {
        adapter.setItem("SECTION_HEADER", DescriptionHeaderItem(description))
    }

    override fun showAddressModel(ads: QuotePreviewItem) {
        adapter.setItems(
            "SECTION_FIRST", listOf(
                AdsPositionHeaderItem(
                    getString(R.string.item_ads_preview_position_1),
                    getString(R.string.item_ads_preview_position_1_description)
                ),
                QuotePreviewHeaderDelegate(),
                ads
            )
        )
    }

    /**
     * The second section lists, in order: a position header, a header delegate, the ad, then each
     * rating preceded by the shared divider.
     */
    override fun showRoute(
        ads: QuotePreviewItem,
        ratingFirst: ReviewPreviewAdapter,
        ratingSecond: ReviewPreviewAdapter
    ) {
        adapter.setItems(
            "SECTION_SECOND", listOf(
                AdsPositionHeaderItem(
                    getString(R.string.item_ads_preview_position_2),
                    getString(R.string.item_ads_preview_position_2_description)
                ),
                SecondPreviewHeaderDelegate(),
                ads,
                divider,
                ratingFirst,
                divider,
                ratingSecond
            )
        )
    }

    /**
     * Supplies the inflate function for the base class, which is where the binding that
     * screenBinding casts comes from.
     */
    override val bindingInflater: ((LayoutInflater, ViewGroup?, Boolean) -> ViewBinding)? =
        FragmentQuotePreviewAdsCommunityBinding::inflate
}

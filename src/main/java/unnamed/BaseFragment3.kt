package unnamed

import android.os.Bundle
import android.view.View
import lozi.loship_merchant.R
import lozi.loship_merchant.models.RatingLosupplyModel

/**
 * The LoSupply ratings list that RatingLosupplyActivity shows: the ratings of the visitor's city
 * or of the signed-in eatery, eight a page (RatingsPresenter), under a header with their total.
 * RatingDishFragment narrows it to the ratings of one item.
 */
open class BaseFragment3 : BaseCollectionFragment<AdsPromotionView2>(), RatingLosupplyView, OnClickHandler {

    companion object {
        fun newInstance(): BaseFragment3 = BaseFragment3()
    }

    override fun createPresenter(): AdsPromotionView2 = RatingsPresenter(this)

    override fun initAdapter() {
        adapter.register(TitleHeaderItem::class.java)
        adapter.register(MerchantRatingItem::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.refreshView()
    }

    /** One row a rating; none once the fragment has left its activity. */
    open fun buildItems(listData: MutableList<RatingLosupplyModel>): MutableList<AdapterItem<*>> {
        val items: MutableList<AdapterItem<*>> = mutableListOf()
        val context = activity ?: return items
        for (model in listData) {
            items.add(MerchantRatingItem(context, model, true, this))
        }
        return items
    }

    override fun showRatingCount(count: Int) {
        val label = getString(R.string.rating_losupply_info_total_rating).replace("%s", count.toString())
        adapter.setItem(TitleHeaderItem::class.java, TitleHeaderItem(label))
    }

    /** The first page: replaces whatever was listed. */
    override fun showMoreRatings(list: List<RatingLosupplyModel>) {
        adapter.setItems(MerchantRatingItem::class.java, buildItems(list.toMutableList()))
    }

    /** A further page: appended below. */
    override fun showRatings(list: List<RatingLosupplyModel>) {
        adapter.addItems(MerchantRatingItem::class.java, buildItems(list.toMutableList()))
    }

    override fun openGallery(images: List<String>) {
        activity?.let { startActivity(lozi.loship_merchant.screens.gallery.GalleryViewerActivity.createIntent(it, images)) }
    }
}

/*
 * Loads a paged list of promotions for an advertisement package and records which one the user
 * picks. loadAdvertisement stores the package and its current promotion, then requests the first
 * page. Results go through onPromotionsLoaded into the promotions list and the view, and loadMore
 * appends later pages using the stored pagination. Bus events about created, deleted or externally
 * selected promotions trigger a full reload. Saving only works after loadAdvertisement has set
 * advertisement.
 */
package unnamed

import android.text.SpannableStringBuilder
import lozi.loship_merchant.R
import lozi.loship_merchant.models.ads.AdvertisementModel
import lozi.loship_merchant.models.ads.promotion.AdsPromotion
import lozi.loship_merchant.models.ads.promotion.toAdsPromotionRecycleItems
import lozi.loship_merchant.models.defination.LoadingMode
import lozi.loship_merchant.models.events.Event
import lozi.loship_merchant.models.events.ValueEvent
import lozi.loship_merchant.models.promotion.PromotionCreateType
import lozi.loship_merchant.models.response.Pagination

class AdsPromotionPresenter4(private val mView: ItemListView) : BasePresenter3<ItemListView>(mView), IAdsPromotionPresenter {

    private val promotionService: AdvertisementUsecase by lazy(PromotionServiceProvider)

    override fun onStart() {
        super.onStart()
        addDisposable(EventBus.getInstance().subscribe { event: Event ->
            if (event.key == "CREATE_PROMOTION" || event.key == "DELETE_PROMOTION") {
                reloadPromotions()
            } else if (event is ValueEvent<*>) {
                // A selection made elsewhere replaces the local one and is written into the
                // advertisement before reloading, so the reload sends that promotion's id as the
                // selected one.
                if (event.key == "SELECT_BUY_ADS_PROMOTION" && event.value is AdsPromotion) {
                    val value = event.value as AdsPromotion
                    selectedPromotion = value
                    advertisement?.promotion = value
                    reloadPromotions()
                }
            }
        })
    }

    override fun loadMore() {
        loadMore(pagination?.nextUrl)
    }

    override fun loadMore(nextUrl: String?) {
        if (nextUrl == null) {
            return
        }
        requestPromotions("https://api.example/v7.1/$nextUrl", LoadingMode.LOAD_MORE)
    }

    //region Promotions
    var advertisement: AdvertisementModel? = null
        private set
    /**
     * Updated together with advertisement.promotion on each selection; null makes
     * saveAdvertisement show an error instead of saving.
     */
    private var selectedPromotion: AdsPromotion? = null
    /**
     * Holds every loaded page in display order, so its indices match the view's rows and
     * setSelectedPromotion can redraw a row by index.
     */
    val promotions = ArrayList<AdsPromotion>()

    override fun loadAdvertisement(adsPackage: AdvertisementModel) {
        advertisement = adsPackage
        selectedPromotion = adsPackage.promotion
        val url = buildPromotionsUrl()
        requestPromotions(url, LoadingMode.LOAD)
    }

    private fun requestPromotions(url: String, mode: LoadingMode) {
        mView.showProgress()
        // The selected id depends on the promotion's type: a plain promotion sends promotion.id, a
        // campaign sends promotionCampaign.id, and any other type or no selection sends null.
        addDisposable(promotionService.fetchPromotions(url = url, promotionIdSelected = selectedPromotion?.let { it ->
            when (it.type) {
                PromotionCreateType.PROMOTION -> it.promotion.id
                PromotionCreateType.PROMOTION_CAMPAIGN -> it.promotionCampaign.id
                else -> null
            }
        })
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({ onPromotionsLoaded(mode, it) }, { onPromotionsLoadError(mode, it) }))
    }

    private fun buildPromotionsUrl(): String = "eateries/${LoshipPreferences.requireInstance().eatery.id}/advertisement/packages/${advertisement?.id}/promotions"

    private fun onPromotionsLoaded(mode: LoadingMode, result: Pair<List<AdsPromotion>, Pagination>) {
        mView.apply {
            hideProgress()
            when (mode) {
                // A first load replaces the whole list and resets pagination; an empty result
                // clears the view, shows the empty state and turns off paging.
                LoadingMode.LOAD -> {
                    pagination = result.second
                    if (result.first.isNotEmpty()) {
                        showTitle(SpannableStringBuilder(ResourceUtils2.getString(R.string.text_promotion_select_header)))
                        promotions.clear()
                        promotions.addAll(result.first)
                        showNewItems(promotions.toAdsPromotionRecycleItems { setSelectedPromotion(it) })
                        hideEmptyView()
                    } else {
                        promotions.clear()
                        clearItems()
                        showEmptyView()
                        disableLoadMore()
                    }
                }
                LoadingMode.LOAD_MORE -> {
                    pagination = result.second
                    promotions.addAll(result.first)
                    showItems(result.first.toAdsPromotionRecycleItems { setSelectedPromotion(it) })
                    // Qualified so the presenter's finishLoadMore runs rather than one resolved on
                    // the view receiver of apply.
                    this@AdsPromotionPresenter4.finishLoadMore()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Clears the selected flag of the previous choice, matched by the id that fits its type, and
     * redraws that row. If the previous choice is not among the loaded promotions, only the stored
     * selection changes.
     */
    fun setSelectedPromotion(promotion: AdsPromotion) {
        val current = selectedPromotion
        if (current != null) {
            val oldIndex = promotions.indexOfFirst {
                when (current.type) {
                    PromotionCreateType.PROMOTION -> it.promotion.id == current.promotion.id
                    PromotionCreateType.PROMOTION_CAMPAIGN -> it.promotionCampaign.id == current.promotionCampaign.id
                    else -> false
                }
            }
            if (oldIndex != -1) {
                promotions[oldIndex] = promotions[oldIndex].apply { selected = false }
                mView.updateItem(oldIndex, AdsPromotionItem(promotions[oldIndex]) { setSelectedPromotion(it) })
            }
        }
        selectedPromotion = promotion
        advertisement?.promotion = promotion
    }

    override fun saveAdvertisement() {
        // Saving needs both a loaded advertisement and a selection. With no advertisement nothing
        // happens, and with no selection the view shows an error.
        advertisement?.run {
            selectedPromotion?.let {
                promotion = it
                promotionService.selectPackage(this)
                mView.showEmpty()
            } ?: kotlin.run { mView.showError() }
        }
    }

    override fun reloadPromotions() {
        // Restarts from the first page with the stored advertisement, which also resets
        // selectedPromotion to that advertisement's promotion. Before any advertisement is loaded,
        // this returns without making a request.
        advertisement?.run { loadAdvertisement(this) } ?: kotlin.run { return }
    }

    /**
     * Only a failed first load wipes the list and shows the empty state; a failed further page
     * keeps the rows already shown.
     */
    private fun onPromotionsLoadError(mode: LoadingMode, error: Throwable) {
        error.printStackTrace()
        finishLoadMore()
        mView.apply {
            hideProgress()
            if (mode == LoadingMode.LOAD) {
                promotions.clear()
                clearItems()
                showEmptyView()
                disableLoadMore()
            }
        }
    }
    //endregion

    private object PromotionServiceProvider : () -> AdvertisementUsecase {
        override operator fun invoke(): AdvertisementUsecase {
            return AdvertisementUsecase.getInstance()
        }
    }
}

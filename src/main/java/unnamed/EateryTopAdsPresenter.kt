/*
 * Shows the current eatery's top-ads packages in the view. It chooses a view action for each
 * package type, loads a package's eatery list into the view, and fetches further pages from
 * relative URLs. The three lazies delay getting the use cases and the eatery id until they are
 * first used. selectedPackage is set by showAdvertisement and is the fallback that
 * loadAnnouncement shows when no announcement quote is available. Every subscription uses the
 * shared scheduler transformer and is registered through addDisposable.
 */
package unnamed

import lozi.loship_merchant.models.ads.AdsPackageType
import lozi.loship_merchant.models.ads.AdvertisementModel
import lozi.loship_merchant.models.ads.toEateryTopAds
import lozi.loship_merchant.models.ads.toRecycleItem
import lozi.loship_merchant.models.defination.LoadingMode

class EateryTopAdsPresenter(view: AdsUpView) : BasePresenter3<AdsUpView>(view), TopAdsPresenterContract {

    private val apiLazy = lazy { EateryUseCase.getInstance() }
    private val adsRepositoryLazy = lazy { AdvertisementUsecase.getInstance() }
    /**
     * The id is read from preferences once, on first use, and then cached, so later changes to the
     * stored eatery are not picked up.
     */
    private val eateryIdLazy = lazy { LoshipPreferences.requireInstance().eatery.id }
    private var selectedPackage: AdvertisementModel? = null

    private val eateryId: Int
        get() = eateryIdLazy.value

    private val apiService: EateryUseCase
        get() = apiLazy.value

    private val adsRepository: AdvertisementUsecase
        get() = adsRepositoryLazy.value

    override fun loadNextPage(url: String?) {
        super.loadNextPage(url)
        // The base call always runs first; a null URL then stops here and nothing is loaded.
        url ?: return
        loadAds("https://api.example/v7.1/$url", LoadingMode.LOAD_MORE)
    }

    override fun showAdvertisementDetail(model: AdvertisementModel?) {
        model ?: return
        when (model.itemType) {
            AdsPackageType.PROMOTED_EATERY -> {
                model.promotion = null
                view.showAds(model)
            }
            AdsPackageType.EATERY_KEYWORD -> view.showAdvertisementDetail(model)
            // A package with a dish clears the view; only a package with no dish goes to
            // showLoadedAd.
            AdsPackageType.DISH -> model.dish?.let { view.showEmpty() } ?: view.showLoadedAd(model)
            AdsPackageType.ANNOUNCEMENT -> view.showAdvertisement(model.apply { announcement = null })
            else -> {
                adsRepository.selectPackage(model)
                view.showEmpty()
            }
        }
    }

    override fun showAdvertisement(adsPackage: AdvertisementModel) {
        selectedPackage = adsPackage
        view.showState(AdsIntroHeaderItem(adsPackage, {
            view.showAdvertisementImages(adsPackage, collectCategoryNames(it))
        }))
        // Eateries are only fetched when at least one eatery uses the package; orZero counts a
        // missing value as 0. A package with no id keeps only its header.
        if (adsPackage.eateryUsed.orZero() > 0) {
            val id = adsPackage.id ?: return
            loadAds(buildPackageUrl(id), LoadingMode.LOAD)
        }
    }

    /**
     * Keeps the stored categories whose id is in the package's supported list and returns their
     * values. For example, supported [2] with categories 1 and 2 gives only the value of 2. With
     * no stored categories the result is empty.
     */
    private fun collectCategoryNames(model: AdvertisementModel): Array<String> = LoshipPreferences.requireInstance().eaterySoju?.categories
            ?.filter { model.supportedCategories.orEmpty().contains(it.id) }
            ?.map { it.value }
            ?.toTypedArray() ?: emptyArray()

    private fun buildPackageUrl(adsPackageId: Int): String =
            "eateries/$eateryId/ads/top/package/$adsPackageId"

    override fun showEmptyState() {
        addDisposable(apiService.loadQuotes(eateryId).compose(SchedulerProvider.applySchedulers()).subscribe({ quoteItem ->
            view.showQuoteDetail(quoteItem)
        }, {
            it.printStackTrace()
            // If loading the quote fails, the newest single announcement is tried instead.
            loadAnnouncement()
        }))
    }

    // Shows the latest announcement quote, or the selected package when there is none
    private fun loadAnnouncement() {
        addDisposable(apiService.getAnnouncements("eateries/$eateryId/announcement-history?sort=newest&limit=1")
                .compose(SchedulerProvider.applySchedulers())
                .subscribe({
                    if (it.second.isNotEmpty()) {
                        view.showQuoteDetail(it.second.first())
                    } else {
                        // If no package was selected, return@subscribe ends the callback without
                        // updating the view.
                        view.showAdvertisement(selectedPackage ?: return@subscribe)
                    }
                }, {
                    it.printStackTrace()
                    view.showAdvertisement(selectedPackage ?: return@subscribe)
                }))
    }

    private fun loadAds(url: String, mode: LoadingMode) {
        if (mode == LoadingMode.LOAD) view.showLoading()
        addDisposable(apiService.getAdsIntroEateries(url).compose(SchedulerProvider.applySchedulers()).subscribe({
            // Pagination is replaced by every successful response, whether it was a first load or
            // a later page.
            pagination = it.pagination
            it.data.toEateryTopAds().toRecycleItem(mode == LoadingMode.LOAD_MORE).also {
                when (mode) {
                    LoadingMode.LOAD -> {
                        view.showAdsItems(it)
                        view.hideLoading()
                    }
                    LoadingMode.LOAD_MORE -> {
                        view.showQuoteItems(it)
                        finishLoadMore()
                    }
                    else -> {
                    }
                }
            }
        }, {
            it.printStackTrace()
            // finishLoadMore runs on failure in both modes, but hideLoading only runs for LOAD,
            // which is the only mode that showed the loading indicator.
            finishLoadMore()
            if (mode == LoadingMode.LOAD) view.hideLoading()
        }))
    }
}

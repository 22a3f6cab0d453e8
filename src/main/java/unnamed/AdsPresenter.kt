/*
 * Loads one advertisement's details through the advertisement and eatery use-case singletons and
 * pushes the result to the view. loadAdvertisementForEatery picks the path: a positive eatery id
 * fetches that eatery first and then its advertisement, and otherwise the eatery stored in
 * LoshipPreferences is used directly. A successful load caches the advertisement and its category
 * names, which submitAdSection reads later. Every request is composed with applySchedulers and
 * registered through disposable.
 */
package unnamed

import lozi.loship_merchant.models.ads.AdditionalCategoryPackage
import lozi.loship_merchant.models.ads.AdsPackageType
import lozi.loship_merchant.models.ads.AdvertisementModel
import lozi.loship_merchant.models.eatery.EaterySojuModel
import lozi.ship.model.defination.OrderStatus

class AdsPresenter(view: AdsView) : BasePresenter<AdsView>(view), AdsPresenterContract {

    val adsApi = AdvertisementUsecase.getInstance()
    val eateryApi = EateryUseCase.getInstance()

    /**
     * Set only by onAdvertisementLoaded, so submitAdSection does nothing until a load has
     * succeeded.
     */
    var advertisement: AdvertisementModel? = null
    /**
     * Holds the value of each additional category and falls back to an empty list when the
     * advertisement has none.
     */
    var categoryNames: List<String>? = null

    private fun onAdvertisementLoaded(eatery: EaterySojuModel, advertisement: AdvertisementModel?) {
        view?.hideProgress()

        if (advertisement != null) {
            // For keyword packages the standard count is the keyword list size, or null when
            // keywords is null.
            if (advertisement.itemType === AdsPackageType.EATERY_KEYWORD) {
                val keywords = advertisement.keywords
                advertisement.standardKeywordCount = keywords?.size
            }
            this.advertisement = advertisement
            categoryNames = advertisement.additionalCategories
                ?.map(AdditionalCategoryPackage::value)
                ?: emptyList()

            view?.showEateryInfo(eatery, advertisement.sectionName.orEmpty())

            view?.showAdvertisementAt(eatery.id, advertisement)

            val collectedOrder = advertisement.collectedOrder
            if (collectedOrder != null) {
                // ASSIGNING and ORDERED show the status and hide loading. PURCHASING and
                // DELIVERYING also show the detail once a shipper is set. DONE empties the view
                // and shows a summary when a shipper exists. CANCEL shows the collected order, and
                // any other status only empties the view.
                when (collectedOrder.status) {
                    OrderStatus.ASSIGNING,
                    OrderStatus.ORDERED -> {
                        view.showOrderStatus(collectedOrder.status, collectedOrder.code.orEmpty())
                        view.hideLoading()
                    }
                    OrderStatus.PURCHASING,
                    OrderStatus.DELIVERYING -> {
                        view.showOrderStatus(collectedOrder.status, collectedOrder.code.orEmpty())
                        if (collectedOrder.shipper != null) {
                            view.showCollectedOrderDetail(collectedOrder)
                        }
                    }
                    OrderStatus.DONE -> {
                        view.showEmpty()
                        if (collectedOrder.shipper != null) {
                            view.showCollectedOrderSummary(collectedOrder)
                        }
                    }
                    OrderStatus.CANCEL -> {
                        view.showEmpty()
                        view.showOrderCollected(collectedOrder)
                    }
                    else -> view.showEmpty()
                }
            }
        }
    }

    /**
     * Only hides progress and shows no error, unlike onAdvertisementReadError.
     */
    private fun onAdvertisementLoadError(throwable: Throwable) {
        view.hideProgress()
        throwable.printStackTrace()
    }

    private fun onEaterySelected(position: Int, sojuModel: EaterySojuModel?) {
        // A null eatery result is dropped, so no advertisement load starts and the view stays
        // unchanged.
        sojuModel?.let {
            loadAdvertisement(it, position)
        }
    }

    private fun onEateryLoadError(e: Throwable) {
        e.printStackTrace()
    }

    private fun onAdvertisementReady(model: AdvertisementModel?) {
        model?.let {
            view?.hideProgress()
            // An advertisement without an eateryId is shown at id 0.
            view?.showAdvertisementAt(it.eateryId ?: 0, it)
        }
    }

    private fun onAdvertisementReadError(e: Throwable) {
        e.printStackTrace()
        view?.hideProgress()
        view?.showError()
    }

    fun loadEateryAdvertisement(eateryId: Int, position: Int) {
        val observable = eateryApi.getEaterySojuById(eateryId)
        val worker = SchedulerProvider
        // Registering the subscription through disposable lets the base presenter dispose it with
        // the presenter.
        disposable(observable.compose(worker.applySchedulers())
            .subscribe({ onEaterySelected(position, it) }, { onEateryLoadError(it) })
        )
    }

    override fun loadAdvertisementById(advertisementId: Int) {
        val observable = adsApi.fetchAdDetails(advertisementId)
        val worker = SchedulerProvider
        disposable(observable.compose(worker.applySchedulers())
            .subscribe({ onAdvertisementReady(it) }, { onAdvertisementReadError(it) }))
    }

    fun loadAdvertisement(eaterySojuModel: EaterySojuModel, position: Int) {
        view?.showProgress()
        val observable = adsApi.fetchAdDetails(position)
        val worker = SchedulerProvider
        disposable(observable.compose(worker.applySchedulers())
            .subscribe({ onAdvertisementLoaded(eaterySojuModel, it) }, { onAdvertisementLoadError(it) }))
    }

    override fun loadAdvertisementForEatery(position: Int, eateryId: Int) {
        // An id of 0 or below falls back to the eatery kept in preferences.
        if (eateryId > 0) {
            loadEateryAdvertisement(eateryId, position)
        } else {
            val eaterySoju = LoshipPreferences.getInstance().eaterySoju
            loadAdvertisement(eaterySoju, position)
        }
    }


    override fun submitAdSection(sectionName: String) {
        advertisement?.let {
            // Announcement and promoted-eatery packages return silently when their payload is
            // null; every other type opens the detail with the cached category names as an array.
            when (it.itemType) {
                AdsPackageType.ANNOUNCEMENT -> {
                    val quoteItem = it.announcement ?: return
                    view.showQuote(quoteItem)
                }
                AdsPackageType.PROMOTED_EATERY -> {
                    val promotion = it.promotion ?: return
                    view.showPromotion(promotion)
                }
                else -> {
                    val categoryNames = categoryNames ?: emptyList()
                    view.showAdvertisementDetail(sectionName, categoryNames.toTypedArray(), advertisement)
                }
            }
        }
    }
}

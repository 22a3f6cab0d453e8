/*
 * Runs one shared advertisement purchase flow: a merchant picks an ad package, adjusts its extra
 * categories, and the chosen package becomes an order request for the advertising service. The
 * mutable selectedPackage is the shared state. selectPackage or extendAdPackage sets it, the
 * category methods edit its additionCategoryPurchase list, and buildOrderParam or
 * buildMomoOrderParam read it to fill AdsOrderParam. Changes reach subscribers through
 * BehaviorSubjects, so a late subscriber still gets the latest selection, momo request or payment
 * result. The fetch methods wrap service calls, and companion helpers unwrap the BaseResponse
 * data.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.text.ParseException
import lozi.loship_merchant.models.ads.ActionAdsUpdate
import lozi.loship_merchant.models.ads.AdditionalAdLineRequest
import lozi.loship_merchant.models.ads.AdsOrderParam
import lozi.loship_merchant.models.ads.AdsPackageType
import lozi.loship_merchant.models.ads.AdvertisementModel
import lozi.loship_merchant.models.ads.EateryTopAdsModel
import lozi.loship_merchant.models.ads.EateryTopAdsResponse
import lozi.loship_merchant.models.ads.MomoRequestParam
import lozi.loship_merchant.models.ads.RequestCancelAdvertisementModel
import lozi.loship_merchant.models.ads.TotalEateryUseAds
import lozi.loship_merchant.models.ads.promotion.AdsPromotion
import lozi.loship_merchant.models.ads.promotion.AdsPromotionResponse
import lozi.loship_merchant.models.ads.promotion.toAdsPromotions
import lozi.loship_merchant.models.ads.toEateryTopAds
import lozi.loship_merchant.models.eatery.CategoryModel
import lozi.loship_merchant.models.order.CreateOrderPaymentData
import lozi.loship_merchant.models.promotion.PromotionCreateType
import lozi.loship_merchant.models.response.BaseResponse
import lozi.loship_merchant.models.response.Pagination
import lozi.loship_merchant.models.tracking.TrackingBuyAdsParam
import lozi.payment.payment_sdk.domain.entities.payments.MomoPaymentRequest
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName
import lozi.payment.payment_sdk.domain.entities.payments.PaymentOptionModel

class AdvertisementUsecase private constructor() {

    /**
     * The package being bought. Most methods do nothing or fall back to defaults while it is null,
     * but buildOrderParam and buildMomoOrderParam assert that it is set.
     */
    private var selectedPackage: AdvertisementModel? = null
    /**
     * Written only by buildMomoOrderParam and read by buildOrderParam in its MOMOPAY branch, so it
     * carries over between calls until it is replaced.
     */
    private var momoPaymentRequest: MomoPaymentRequest? = null

    /**
     * Created on first use rather than when the instance is constructed.
     */
    private val service: AdvertiseService by lazy {
        ApiClient2.createService(AdvertiseService::class.java)
    }

    /**
     * A BehaviorSubject replays its most recent value to each new subscriber, so a screen that
     * subscribes after a selection still receives it.
     */
    private val actionUpdates: BehaviorSubject<ActionAdsUpdate> = BehaviorSubject.create<ActionAdsUpdate>()
    private val momoRequests: BehaviorSubject<MomoRequestParam> = BehaviorSubject.create<MomoRequestParam>()
    private val paymentResults: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>()
    val adsHistory = BehaviorSubject.create<List<AdvertisementModel>>()
    /**
     * Resolved once at construction. eaterySoju supplies the categories in selectPackage, and
     * eatery supplies the id for the fetch calls.
     */
    private val eateryPrefs = LoshipPreferences.requireInstance()

    /**
     * Returned typed as Observable, so callers get only the subscribing side of the subject.
     */
    fun getMomoRequests(): Observable<MomoRequestParam> {
        return momoRequests
    }

    fun getActionUpdates(): Observable<ActionAdsUpdate> {
        return actionUpdates
    }

    fun getPaymentResults(): Observable<Boolean> {
        return paymentResults
    }

    /**
     * selectedPackage is assigned before applySupportedCategories runs, because that method reads
     * the field rather than taking the package as an argument. For an EATERY package, the purchase
     * list becomes the eatery's categories that the package supports.
     */
    fun selectPackage(packageSelected: AdvertisementModel) {
        val eatery = eateryPrefs.eaterySoju
        selectedPackage = packageSelected
        if (packageSelected.itemType == AdsPackageType.EATERY)
            applySupportedCategories(eatery?.categories)
        if (packageSelected.isReorder) {
            packageSelected.startTime = selectedPackage?.startTime
            packageSelected.endTime =
                DurationFormatter.addIntervalToIsoTime(packageSelected.startTime ?: "", packageSelected.timeInterval ?: 0.0)
        }
        // Always emits here, since selectedPackage was just set to a non-null package.
        emitSelectedPackage()
    }

    /**
     * Adds or removes one category id in the selected package's purchase list. Adding an id that
     * is already present, or removing one that is absent, changes nothing, so this path adds no
     * duplicates. With no package or no list, nothing is edited, yet an UpdateDish update is still
     * emitted, possibly carrying null.
     */
    fun updateAdditionalCategory(id: Int, isSelected: Boolean) {
        if (selectedPackage != null) {
            // The cast expects a mutable list, as applySupportedCategories and extendAdPackage
            // build it with toMutableList.
            val additionalCategory = selectedPackage!!.additionCategoryPurchase as MutableList<Int>?
            if (additionalCategory != null) {
                if (isSelected) {
                    if (!additionalCategory.contains(id)) {
                        additionalCategory.add(id)
                    }
                } else {
                    if (additionalCategory.contains(id)) {
                        // Removes the first element equal to id, found by its position.
                        additionalCategory.removeAt(additionalCategory.indexOf(id))
                    }
                }
            }
        }
        actionUpdates.onNext(
            ActionAdsUpdate.UpdateDish(selectedPackage)
        )
    }

    /**
     * Sends a tracking event with the fixed source "menu" and the given item.
     */
    fun trackBuyAds(item: Int): Observable<BaseResponse<Unit>> {
        return service.trackingBuyAds(
            TrackingBuyAdsParam("menu", item)
        )
    }

    fun fetchAdsByPage(page: Int): Observable<BaseResponse<List<AdvertisementModel>>> {
        return service.getAdvertisementsByPage(page)
    }

    /**
     * adsHistory is public, so callers can also subscribe to it directly.
     */
    fun pushAdsHistory(history: List<AdvertisementModel>) {
        adsHistory.onNext(history)
    }

    /**
     * This class only ever pushes true onto paymentResults.
     */
    fun emitSuccess() {
        paymentResults.onNext(true)
    }

    fun emitSelectedPackage() {
        if (selectedPackage == null) return
        actionUpdates.onNext(
            ActionAdsUpdate.SelectPackage(selectedPackage)
        )
    }

    /**
     * Bundles the selected package, the total and the order parameters for subscribers of
     * getMomoRequests. Nothing is emitted when no package is selected.
     */
    fun emitMomoRequest(totalPrice: Double, orderParam: AdsOrderParam) {
        if (selectedPackage == null)
            return
        val param = MomoRequestParam(selectedPackage!!, totalPrice, orderParam)
        momoRequests.onNext(param)
    }

    /**
     * The advertisement id goes into the request path and the body is an empty
     * RequestCancelAdvertisementModel. The stream emits the advertisement taken from the response
     * data.
     */
    fun cancelAdvertisement(advertisementId: Int): Observable<AdvertisementModel> {
        return service
            .requestCancelOrderAdvertisement(
                "https://ads-api.example/v7.1/advertisements/${advertisementId}/cancel",
                RequestCancelAdvertisementModel()
            )
            .map { response -> extractAdvertisement(response) }
    }

    /**
     * Turns selectedPackage into an order request. Without a package, registerPackageId falls back
     * to -1, and without a dish, dishId falls back to 0.
     */
    fun buildOrderParam(
        eateryId: Int,
        paymentMethod: PaymentFeeMethod,
        totalPrice: Double
    ): AdsOrderParam {
        val adsOrderParam = AdsOrderParam()
        adsOrderParam.eateryId = eateryId
        adsOrderParam.registerPackageId = selectedPackage?.id ?: -1
        selectedPackage?.let {
            adsOrderParam.dishId = it.dish?.id ?: 0
            adsOrderParam.keywords = it.keywords
            // isBuyMoreUp adds exactly one extra ad line request, constructed with 5.
            if (it.isBuyMoreUp) {
                val additionalAdPackages = arrayOf(AdditionalAdLineRequest(5))
                adsOrderParam.additionalAdPackages = additionalAdPackages
            }
            adsOrderParam.announcementId = it.announcement?.id
            // A promotion sets promotionId or promotionCampaignId depending on its type. Any other
            // type leaves both unset.
            it.promotion?.let { promotion ->
                when (promotion.type) {
                    PromotionCreateType.PROMOTION -> adsOrderParam.promotionId = promotion.promotion.id
                    PromotionCreateType.PROMOTION_CAMPAIGN -> adsOrderParam.promotionCampaignId = promotion.promotionCampaign.id
                    else -> {}
                }
            }
        }
        // Keeps only the date part of startTime, appends the start-of-day suffix and converts the
        // result to Unix seconds truncated to Int. An afternoon start time therefore yields the
        // start of that same day.
        adsOrderParam.startDate = DateUtils.toUnixSecondsWithTime(
            DateUtils.formatDateOnly(
                selectedPackage?.startTime
            ) +
                    DateUtils.getStartOfDaySuffix()
        ).toInt()

        // Only the fallback branch sets amount, using getTotalPrice(totalPrice). Card payments set
        // a token option, full payment sets a bank code (empty when none is known), and MOMOPAY
        // attaches the stored request.
        adsOrderParam.payment = CreateOrderPaymentData().apply {
            this.paymentMethod = paymentMethod.method

            when (paymentMethod.method) {
                PaymentMethodName.EPAYCC -> {
                    this.paymentOption = PaymentOptionModel.create_card_token
                }
                PaymentMethodName.EPAYFULLPAYMENT -> {
                    this.bankCode = paymentMethod.paymentMethod?.bankModel?.code ?: ""
                }
                PaymentMethodName.MOMOPAY -> {
                    // Sets the field on the outer order param, not on the payment data. It holds
                    // whatever buildMomoOrderParam last stored, or null if that method never ran.
                    adsOrderParam.momoPaymentApp = momoPaymentRequest
                }
                else -> {
                    selectedPackage?.let {
                        this.amount = it.getTotalPrice(totalPrice)
                    }
                }
            }
        }
        // Requires a selected package, because the non-null assertion throws when there is none.
        adsOrderParam.additionalCategories = selectedPackage!!.additionCategoryPurchase
        return adsOrderParam
    }

    /**
     * Stores a new momo request before delegating, so the MOMOPAY branch of buildOrderParam
     * attaches this request rather than an older one. The amount comes from getTotalPrice, and the
     * assertion throws when no package is selected.
     */
    fun buildMomoOrderParam(
        eateryId: Int,
        paymentMethod: PaymentFeeMethod,
        dataFromCallback: String,
        userPhone: String,
        totalPrice: Double
    ): AdsOrderParam {
        val newMomoPaymentRequest = MomoPaymentRequest()
        newMomoPaymentRequest.amount = selectedPackage?.getTotalPrice(totalPrice)!!
        newMomoPaymentRequest.customerNumber = userPhone
        newMomoPaymentRequest.data = dataFromCallback
        momoPaymentRequest = newMomoPaymentRequest
        return buildOrderParam(eateryId, paymentMethod, totalPrice)
    }

    /**
     * Replaces the purchase list with the eatery category ids that also appear in
     * supportedCategories, in the eatery's order. For example, eatery [1,2,3] with supported
     * [2,3,4] gives [2,3]. Null eatery categories give an empty list, and null supportedCategories
     * leaves the list as it was.
     */
    fun applySupportedCategories(eateryCategories: List<CategoryModel>?) {
        if (selectedPackage == null) return
        val adCategories = selectedPackage!!.supportedCategories
        if (adCategories != null) {
            val eateryCategoryIds = eateryCategories
                ?.map { obj -> obj.id }
                ?.toList()
                ?: ArrayList()
            selectedPackage!!.additionCategoryPurchase = eateryCategoryIds
                .filter(adCategories::contains)
                .toMutableList()
        }
    }

    /**
     * Returns the value of each given category whose id is in the purchase list, keeping the input
     * order. Null input, or no selected package, gives an empty list.
     */
    fun getAdditionalCategoryNames(categories: List<CategoryModel>?): List<String?> {
        return categories
            ?.filter {
                (selectedPackage?.additionCategoryPurchase
                    ?: ArrayList<Int>())
                    .contains(it.id)
            }
            ?.map { obj -> obj.value }
            ?.toList()
            ?: emptyList()
    }

    /**
     * Declares ParseException for Java callers. Copies the registration details of an existing
     * package onto the package that extends it, then selects the new package and emits
     * SelectPackage.
     */
    @Throws(ParseException::class)
    fun extendAdPackage(
        registeredAdPackage: AdvertisementModel,
        adPackageToExtend: AdvertisementModel
    ) {
        val extendDateRangePackage = DurationFormatter.resolveExtendStartTime(
            adPackageToExtend.startTime ?: "",
            registeredAdPackage.endTime ?: ""
        )
        val startTime = extendDateRangePackage.first
        // When the flag is false, the start is the resolved time shifted by 1 via shiftIsoTime.
        // When it is true, the package keeps its own startTime, and the end is then computed from
        // that start plus timeInterval.
        if (!extendDateRangePackage.second) {
            adPackageToExtend.startTime = DurationFormatter.shiftIsoTime(startTime, 1)
        }
        adPackageToExtend.endTime =
            DurationFormatter.addIntervalToIsoTime(adPackageToExtend.startTime ?: "", adPackageToExtend.timeInterval ?: 0.0)
        adPackageToExtend.dish = registeredAdPackage.dish
        // Keywords and their count are copied only for keyword packages.
        if (registeredAdPackage.itemType == AdsPackageType.EATERY_KEYWORD) {
            adPackageToExtend.keywords = registeredAdPackage.keywords
            adPackageToExtend.standardKeywordCount = adPackageToExtend.keywords?.size
        }
        adPackageToExtend.isReorder = registeredAdPackage.isReorder
        // Keeps only those registered extra categories whose id appears in the new package's
        // supportedCategories. When supportedCategories is null, the lookup gives null for every
        // category.
        adPackageToExtend.additionalCategories = registeredAdPackage.additionalCategories
            ?.filter { it ->
                !ContextUtils.isNull(adPackageToExtend.supportedCategories?.firstOrNull { c->
                    c == it.id
                })
            }
        adPackageToExtend.announcement = registeredAdPackage.announcement
        adPackageToExtend.promotion = registeredAdPackage.promotion
        // Must run before the next line, which reads the purchase ids through selectedPackage.
        selectedPackage = adPackageToExtend
        adPackageToExtend.additionCategoryPurchase = selectedPackage?.additionalCategories
            ?.map { obj -> obj.id }?.toMutableList()
        actionUpdates.onNext(ActionAdsUpdate.SelectPackage(selectedPackage))
    }

    /**
     * Requests packages for the stored eatery id and prepares each one for display and purchase.
     */
    fun fetchAdsPackages(): Observable<List<AdvertisementModel>?> {
        val eatery = eateryPrefs.eatery
        return service
            .getAdvertisePackages(eatery.id)
            .map { response -> extractList(response) }
            .map { list -> prepareAdsPackages(list) }
    }

    /**
     * The URL is passed to the service as given, for example a next-page link.
     */
    fun fetchAdsByUrl(url: String): Observable<BaseResponse<List<AdvertisementModel>>> {
        return service
            .getAdvertisementsByUrl(url)
    }

    fun fetchUseCount(): Observable<TotalEateryUseAds> {
        return service
            .getCountEateryUseAds(
                eateryPrefs.eatery.id
            )
            .map { response -> extractTotalUse(response) }
    }

    fun fetchAdDetails(advertisementId: Int): Observable<AdvertisementModel> {
        return service
            .getDetailsAdvertiseById(advertisementId)
            .map { response -> extractDetailAdvertisement(response) }
    }

    /**
     * The selected promotion id is forwarded to the mapping, and the pagination comes back
     * alongside the list.
     */
    fun fetchPromotions(
        url: String,
        promotionIdSelected: Int?
    ): Observable<Pair<List<AdsPromotion>, Pagination>> {
        return service
            .getPromotionsActive(url)
            .map { response: BaseResponse<*> ->
                mapPromotions(promotionIdSelected, response)
            }
    }

    /**
     * Calls the same top-ten endpoint as fetchTopTen and keeps the first five entries.
     */
    fun fetchTopFive(): Observable<List<EateryTopAdsModel>> {
        return service
            .getTopTen(eateryPrefs.eatery.id)
            .map { response -> extractTopFive(response) }
    }

    fun fetchTopTen(): Observable<List<EateryTopAdsModel>> {
        return service
            .getTopTen(eateryPrefs.eatery.id)
            .map { response -> extractTopTen(response) }
    }

    companion object {

        /**
         * Created by the first obtain call and reused afterwards, so every caller shares one
         * selection state.
         */
        private var instance: AdvertisementUsecase? = null

        @JvmStatic
        fun obtain(): AdvertisementUsecase {
            if (instance == null) {
                instance = AdvertisementUsecase()
            }
            return instance as AdvertisementUsecase
        }

        /** The name most callers use for obtain(). */
        @JvmStatic
        fun getInstance(): AdvertisementUsecase = obtain()

        private fun extractAdvertisement(response: BaseResponse<AdvertisementModel>): AdvertisementModel {
            return response.data
        }

        private fun extractList(response: BaseResponse<List<AdvertisementModel>>): List<AdvertisementModel> {
            return response.data
        }

        // An empty list maps to null, which the stream then reports as an error
        private fun prepareAdsPackages(adsPackages: List<AdvertisementModel>): List<AdvertisementModel>? {
            if (adsPackages.isEmpty()) return null
            // Drops items whose itemType is null and mutates each remaining item in place. The
            // start becomes now, the end becomes now plus timeInterval (0 when missing), and
            // keyword packages get a keyword count equal to their keyword list size.
            return adsPackages.filter { it.itemType != null }.map {
                if (it.itemType == AdsPackageType.EATERY_KEYWORD)
                    it.standardKeywordCount = it.keywords?.size

                it.startTime = DateUtils.getNowIsoString()
                it.endTime = DurationFormatter.getDateTimeInFutureWithIso(it.timeInterval ?: 0.0)
                // A package is the one it registers: picked, it is looked up again by registerPackageId
                // (AdsPaymentPresenter.matchRegisteredPackage), as the up package EateryUseCase hands on.
                it.registerPackageId = it.id
                it
            }
        }

        private fun extractTotalUse(response: BaseResponse<TotalEateryUseAds>): TotalEateryUseAds {
            return response.data
        }

        private fun extractDetailAdvertisement(response: BaseResponse<AdvertisementModel>): AdvertisementModel {
            return response.data
        }

        private fun mapPromotions(
            promotionIdSelected: Int?,
            response: BaseResponse<*>
        ): Pair<List<AdsPromotion>, Pagination> {
            // The unchecked cast expects data to be a list of AdsPromotionResponse, and the
            // response pagination is returned unchanged.
            val promotions = (response.data as List<AdsPromotionResponse>).toAdsPromotions(promotionIdSelected)
            return Pair(promotions, response.pagination)
        }

        private fun extractTopFive(response: BaseResponse<*>): List<EateryTopAdsModel> {
            // take(5) returns every entry when there are fewer than five, so a list of three stays
            // at three.
            return (response.data as List<EateryTopAdsResponse>).toEateryTopAds().take(5)
        }

        private fun extractTopTen(response: BaseResponse<*>): List<EateryTopAdsModel> {
            return (response.data as List<EateryTopAdsResponse>).toEateryTopAds()
        }
    }
}

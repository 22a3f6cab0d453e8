/*
 * Keeps the state of a free-ship package purchase and relays it between screens. selectPackage
 * stamps times on the chosen package. buildOrderParam, or buildMomoOrderParam after storing a MoMo
 * request, then turns that package into a FreeShipOrderParam whose payment data depends on the
 * method. The notify and send methods push values into BehaviorSubjects that the get...Stream
 * methods expose, so a late subscriber still receives the latest value. obtain and getInstance
 * return one shared instance, so this state lives across callers.
 */
package unnamed

import lozi.loship_merchant.models.ads.MomoRequestParam
import io.reactivex.subjects.BehaviorSubject
import lozi.loship_merchant.models.free_ship.FreeShipModel
import lozi.loship_merchant.models.free_ship.FreeShipOrderParam
import lozi.loship_merchant.models.order.CreateOrderPaymentData
import lozi.loship_merchant.models.response.BaseResponse
import lozi.payment.payment_sdk.domain.entities.payments.MomoPaymentRequest
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName
import lozi.payment.payment_sdk.domain.entities.payments.PaymentOptionModel
import io.reactivex.Observable

class FreeShipPackageUsecase {
    /**
     * ServiceFactory runs only on the first getService call; later calls reuse the same service.
     */
    private val serviceLazy = lazy(FreeShipPackageUsecase.ServiceFactory)

    private val detailSubject = BehaviorSubject.create<FreeShipModel>()
    private val selectedSubject = BehaviorSubject.create<FreeShipModel>()
    private val momoParamSubject = BehaviorSubject.create<MomoRequestParam>()
    private val totalPriceSubject = BehaviorSubject.create<Double>()
    private val successSubject = BehaviorSubject.create<Boolean>()
    private val packagesSubject: BehaviorSubject<List<FreeShipModel>> = BehaviorSubject.create<List<FreeShipModel>>()
    /**
     * Set by selectPackage. buildMomoOrderParam, notifyTotalPrice and the MERCHANTWALLET branch
     * need it non-null, because their !! throws NullPointerException otherwise. notifySelected,
     * notifyDetail and sendMomoRequest just skip emitting when it is null.
     */
    var selectedPackage: FreeShipModel? = null
    /**
     * Read only in the MOMOPAY branch of buildOrderParam, so it must be stored before that call,
     * as buildMomoOrderParam does.
     */
    var momoPaymentRequest: MomoPaymentRequest? = null
    fun buildOrderParam(eateryId: Int, paymentMethod: PaymentFeeMethod): FreeShipOrderParam {
        val orderParam = FreeShipOrderParam()
        orderParam.eateryId = eateryId
        // Falls back to -1 when no package is selected.
        orderParam.registerPackageId = selectedPackage?.id ?: -1
        // The string from formatDateOnly plus getStartOfDaySuffix is parsed by
        // toUnixSecondsWithTime and then narrowed to Int.
        orderParam.startDate = DateUtils.toUnixSecondsWithTime(DateUtils.formatDateOnly(selectedPackage?.startTime) + DateUtils.getStartOfDaySuffix()).toInt()
        val paymentData = CreateOrderPaymentData()
        paymentData.paymentMethod = paymentMethod.method
        // MOMOPAY attaches the stored request and EPAYCC asks for a card token. MERCHANTWALLET
        // sets the amount to the package total, and EPAYFULLPAYMENT sets the bank code or an empty
        // string. Any other method carries only the method name.
        when (paymentMethod.method) {
            PaymentMethodName.MOMOPAY -> {
                orderParam.momoPaymentApp = momoPaymentRequest
            }
            PaymentMethodName.EPAYCC -> paymentData.paymentOption = PaymentOptionModel.create_card_token
            PaymentMethodName.MERCHANTWALLET -> {
                paymentData.amount = selectedPackage?.totalPrice!!
            }
            PaymentMethodName.EPAYFULLPAYMENT -> {
                paymentData.bankCode = paymentMethod.paymentMethod?.bankModel?.code ?: ""
            }
            else -> {}
        }
        orderParam.payment = paymentData
        return orderParam
    }

    fun buildMomoOrderParam(eateryId: Int, paymentMethod: PaymentFeeMethod, dataFromCallback: String, userPhone: String): FreeShipOrderParam {
        val request = MomoPaymentRequest()
        // The request reaches the order only when paymentMethod.method is MOMOPAY.
        request.amount = selectedPackage?.totalPrice!!
        request.customerNumber = userPhone
        request.data = dataFromCallback
        momoPaymentRequest = request
        return buildOrderParam(eateryId, paymentMethod)
    }

    fun selectPackage(adsPackagesFirst: FreeShipModel) {
        // Mutates the given model; a null timeInterval counts as 0.0.
        adsPackagesFirst.startTime = DateUtils.getNowIsoString()
        adsPackagesFirst.endTime = DurationFormatter.calculateEndTime(adsPackagesFirst.timeInterval ?: 0.0)
        selectedPackage = adsPackagesFirst
    }

    // requests
    fun getPackageDetail(url: String): Observable<FreeShipModel> {
        // Each emission's response data is cast to a FreeShipModel.
        return getService()
            .getFreeShipDetail(url)
            .map(Companion.getFreeShipData)
    }

    fun fetchPackagesByUrl(url: String): Observable<BaseResponse<List<FreeShipModel>>> {
        return getService().getFreeShipList(url)
    }

    fun getFreeShipPackages(eateryId: Int): Observable<List<FreeShipModel>?> {
        return getService().getShippingFeePackages(eateryId)
            .map(Companion.getPackagesData)
            .map(Companion.nullIfEmpty)
    }

    fun getService(): FreeShipApi {
        return serviceLazy.value
    }

    fun notifySuccess() {
        successSubject.onNext(true)
    }

    fun setPackages(items: List<FreeShipModel>) {
        packagesSubject.onNext(items)
    }

    fun notifySelected() {
        if (selectedPackage != null){
            selectedSubject.onNext(selectedPackage!!)
        }

    }

    fun sendMomoRequest(totalPrice: Double, orderParam: FreeShipOrderParam) {
        if (selectedPackage != null){
            // Bundles the selected package with the given price and order param.
            momoParamSubject.onNext(MomoRequestParam(selectedPackage!!, totalPrice, orderParam))
        }

    }

    fun notifyDetail() {
        if (selectedPackage != null){
            detailSubject.onNext(selectedPackage!!)
        }

    }

    fun notifyTotalPrice() {
        totalPriceSubject.onNext(selectedPackage!!.totalPrice)
    }

    // Streams
    fun getSuccessStream(): Observable<Boolean> {
        return successSubject
    }

    fun getSelectedStream(): Observable<FreeShipModel> {
        return selectedSubject
    }

    fun getMomoParamStream(): Observable<MomoRequestParam> {
        return momoParamSubject
    }

    fun getDetailStream(): Observable<FreeShipModel> {
        return detailSubject
    }

    fun getTotalPriceStream(): Observable<Double> {
        return totalPriceSubject
    }

    companion object {
        private val ServiceFactory = { ApiClient2.createService(FreeShipApi::class.java) }
        private val getFreeShipData: (BaseResponse<*>) -> FreeShipModel = { it.data as FreeShipModel }
        private val getPackagesData = { it: BaseResponse<*> -> it.data as List<FreeShipModel> }
        // an empty list becomes null so the stream ends with an error
        private val nullIfEmpty = { it: List<FreeShipModel> -> if (it.isEmpty()) null else it }
        private var instance: FreeShipPackageUsecase? = null
        @JvmStatic
        fun obtain(): FreeShipPackageUsecase {
            // Created on the first call; every later call returns that same instance.
            if (instance == null) {
                instance = FreeShipPackageUsecase()
            }
            return instance!!
        }

        /** The name most callers use for obtain(). */
        @JvmStatic
        fun getInstance(): FreeShipPackageUsecase = obtain()

        /** The Java name some callers use for the companion. */
        @JvmField
        val companion = this
    }


}

package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import lozi.loship_merchant.models.ConfirmedCheckModel
import lozi.loship_merchant.models.ContractMerchantModel
import lozi.loship_merchant.models.ContractMerchantModelKt
import lozi.loship_merchant.models.OrderDetailModel
import lozi.loship_merchant.models.OrderModel
import lozi.loship_merchant.models.OrderRatingLosupplyModel
import lozi.loship_merchant.models.PromotionModel
import lozi.loship_merchant.models.PromotionUnsupportedModel
import lozi.loship_merchant.models.PromotionUnsupportedModelKt
import lozi.loship_merchant.models.ads.AdsOrderParam
import lozi.loship_merchant.models.ads.AdvertisementModel
import lozi.loship_merchant.models.cart.CartModel
import lozi.loship_merchant.models.cart.CartStatus
import lozi.loship_merchant.models.contracts_merchant.ContractsModel
import lozi.loship_merchant.models.contracts_merchant.ContractsOrderParam
import lozi.loship_merchant.models.contracts_merchant.ContractsModelKt
import lozi.loship_merchant.models.defination.OrderStatus
import lozi.loship_merchant.models.free_ship.FreeShipModel
import lozi.loship_merchant.models.free_ship.FreeShipOrderParam
import lozi.loship_merchant.models.invoice.InvoiceModel
import lozi.loship_merchant.models.invoice.SuccessModel
import lozi.loship_merchant.models.losupply.DishModel
import lozi.loship_merchant.models.losupply.EstimatedTimeModel
import lozi.loship_merchant.models.losupply.LosupplyConfig
import lozi.loship_merchant.models.order.OrderParam
import lozi.loship_merchant.models.pair.PairModel
import lozi.loship_merchant.models.promotion_order.PromotionParam
import lozi.loship_merchant.models.response.BaseResponse
import lozi.loship_merchant.models.response.Pagination
import lozi.payment.payment_sdk.domain.entities.payments.EPayInfoModel
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod
import lozi.payment.payment_sdk.domain.entities.payments.PaymentModel
import lozi.payment.payment_sdk.domain.entities.payments.ZaloPayInfoModel

/**
 * Orders the merchant pays for: LoSupply orders, ads, free-ship packages and the merchant contract,
 * each by merchant wallet, MoMo, ZaloPay (app or gateway) or ePay, and the look-ups of what a
 * payment app's transaction bought. Also the checkout state the payment screens share (the chosen
 * payment method, the applied promotion, the call-confirmation choice, the dishes to check out).
 * One instance is shared by every screen; calls without an eatery id act on the session's eatery.
 */
class OrderUseCase {
    private val api: MerchantOrderApi by lazy { ApiClient2.createService(MerchantOrderApi::class.java) }

    private val dishesSubject: BehaviorSubject<List<DishModel>> = BehaviorSubject.create()
    private val ratingOrderSubject: BehaviorSubject<PairModel<Boolean, OrderRatingLosupplyModel?>> = BehaviorSubject.create()

    /** The payment method last chosen on a payment screen (kept by CheckoutCache); null until one is chosen. */
    var paymentFeeMethod: PaymentFeeMethod?
        get() = CheckoutCache.getInstance().paymentFeeMethod
        set(value) {
            CheckoutCache.getInstance().paymentFeeMethod = value
        }

    /** The promotion applied to the LoSupply checkout. */
    var promotion: PromotionModel? = null

    /** Whether the shop is called to confirm the order (kept by CheckoutCache); unchecked until a choice is saved. */
    var confirmedCallCheck: ConfirmedCheckModel
        get() = CheckoutCache.getInstance().confirmedCheck
        set(value) {
            CheckoutCache.getInstance().confirmedCheck = value
        }

    private val sessionEateryId: Int
        get() = LoshipPreferences.requireInstance().eatery.id

    fun isConfirmedCallCheckSaved(): Boolean = CheckoutCache.getInstance().switchState

    fun clearPromotion() {
        promotion = null
    }

    /** The LoSupply dishes to check out (an eatery's dishes, a re-order). */
    fun publishDishes(dishes: List<DishModel>) {
        dishesSubject.onNext(dishes)
    }

    fun getDishesSubject(): Observable<List<DishModel>> = dishesSubject

    /**
     * The LoSupply order the tab's rating hint asks about: of the eatery's orders (newest first),
     * the latest done one, while it is not rated and its hint was not put away (the last hint's
     * code); else none.
     */
    fun publishRatingOrder(orders: List<OrderDetailModel>?) {
        val order = orders?.firstOrNull { it.status == OrderStatus.DONE }
            ?.takeIf { it.merchantRating == null && it.code != LoshipPreferences.requireInstance().lastOrderCodeRatingHint }
        ratingOrderSubject.onNext(PairModel(order != null, order?.let { OrderRatingLosupplyModel(it) }))
    }

    fun getRatingOrderSubject(): Observable<PairModel<Boolean, OrderRatingLosupplyModel?>> = ratingOrderSubject

    // contract
    fun getContract(): Observable<ContractMerchantModel> = getContractsMerchantByEatery(sessionEateryId)

    fun getContractsMerchant(): Observable<ContractMerchantModel> = getContractsMerchantByEatery(sessionEateryId)

    fun getContractsMerchantByEatery(eateryId: Int): Observable<ContractMerchantModel> =
        api.getContractPaymentStatus(eateryId).map { ContractMerchantModelKt.toContractMerchantModel(it.data) }

    fun createMerchantWalletContractsOrder(param: ContractsOrderParam): Observable<ContractsModel> =
        api.payContractByWallet(sessionEateryId, param).map { ContractsModelKt.toContractModel(it.data) }

    fun createMomoContractOrder(param: ContractsOrderParam): Observable<ContractsModel> =
        api.payContractByMomo(sessionEateryId, param).map { ContractsModelKt.toContractModel(it.data) }

    fun createZaloAppContractOrder(param: ContractsOrderParam): Observable<BaseResponse<PaymentModel>> =
        api.requestPayment(contractUrl("paid-by-zalopay-app"), param)

    fun createZaloPayContractOrder(param: ContractsOrderParam): Observable<BaseResponse<ZaloPayInfoModel>> =
        api.requestZaloPayInfo(contractUrl("paid-by-zalopay"), param)

    fun createEPayContractOrder(param: ContractsOrderParam): Observable<BaseResponse<EPayInfoModel>> =
        api.requestEPayInfo(contractUrl("paid-by-epay"), param)

    fun getContractsByAppTransId(appTransId: String): Observable<ContractsModel> =
        api.getContractsFromUrl(contractUrl("app-trans:$appTransId")).map { ContractsModelKt.toContractModel(it.data) }

    fun getContractsByZpTransId(zpTransId: String): Observable<ContractsModel> =
        api.getContractsFromUrl(contractUrl("zp-trans:$zpTransId")).map { ContractsModelKt.toContractModel(it.data) }

    private fun contractUrl(path: String) = "$SHOP_API/eateries/$sessionEateryId/contract/$path"

    // ads
    fun createMerchantWalletAdsOrder(eateryId: Int, param: AdsOrderParam): Observable<BaseResponse<OrderModel>> =
        api.postOrder(adsUrl(eateryId, "paid-by-merchant-wallet"), param)

    fun createCodAdsOrder(eateryId: Int, param: AdsOrderParam): Observable<BaseResponse<OrderModel>> =
        api.createAdvertisement(eateryId, param)

    fun createMomoAdsOrder(eateryId: Int, param: AdsOrderParam): Observable<BaseResponse<OrderModel>> =
        api.postOrder(adsUrl(eateryId, "paid-by-momo-app"), param)

    fun createZaloAppAdsOrder(eateryId: Int, param: AdsOrderParam): Observable<BaseResponse<PaymentModel>> =
        api.requestPayment(adsUrl(eateryId, "paid-by-zalopay-app"), param)

    fun createCcAdsOrder(eateryId: Int, param: AdsOrderParam): Observable<BaseResponse<ZaloPayInfoModel>> =
        api.requestZaloPayInfo(adsUrl(eateryId, "paid-by-zalopay"), param)

    fun createEPayAdsOrder(eateryId: Int, param: AdsOrderParam): Observable<BaseResponse<EPayInfoModel>> =
        api.requestEPayInfo(adsUrl(eateryId, "paid-by-epay"), param)

    fun getAdsByAppTransId(appTransId: String): Observable<BaseResponse<AdvertisementModel>> =
        api.getAdvertisement("$ADS_API/advertisements/app-trans:$appTransId")

    /**
     * The ad a ZaloPay transaction paid for. The ads screen (Kotlin) asks for it as
     * getOrderByZpTransId, the LoSupply checkout (Java) uses that name for its own orders: Java
     * reaches this one as getAdsByZpTransId.
     */
    @JvmName("getAdsByZpTransId")
    fun getOrderByZpTransId(zpTransId: String): Observable<BaseResponse<AdvertisementModel>> =
        api.getAdvertisement("$ADS_API/advertisements/zp-trans:$zpTransId")

    private fun adsUrl(eateryId: Int, path: String) = "$ADS_API/eateries/$eateryId/advertisements/$path"

    // free-ship packages
    fun createMerchantWalletFreeShipOrder(eateryId: Int, param: FreeShipOrderParam): Observable<BaseResponse<OrderModel>> =
        api.postOrder(freeShipUrl(eateryId, "paid-by-merchant-wallet"), param)

    fun createMomoFreeShipOrder(eateryId: Int, param: FreeShipOrderParam): Observable<BaseResponse<OrderModel>> =
        api.postOrder(freeShipUrl(eateryId, "paid-by-momo-app"), param)

    fun createZaloAppFreeShipOrder(eateryId: Int, param: FreeShipOrderParam): Observable<BaseResponse<PaymentModel>> =
        api.requestPayment(freeShipUrl(eateryId, "paid-by-zalopay-app"), param)

    fun createZaloPayFreeShipOrder(eateryId: Int, param: FreeShipOrderParam): Observable<BaseResponse<ZaloPayInfoModel>> =
        api.requestZaloPayInfo(freeShipUrl(eateryId, "paid-by-zalopay"), param)

    fun createEPayFreeShipOrder(eateryId: Int, param: FreeShipOrderParam): Observable<BaseResponse<EPayInfoModel>> =
        api.requestEPayInfo(freeShipUrl(eateryId, "paid-by-epay"), param)

    fun getFreeShipByAppTransId(eateryId: Int, appTransId: String): Observable<BaseResponse<FreeShipModel>> =
        api.getFreeShip(freeShipUrl(eateryId, "app-trans:$appTransId"))

    fun getFreeShipByZpTransId(eateryId: Int, zpTransId: String): Observable<BaseResponse<FreeShipModel>> =
        api.getFreeShip(freeShipUrl(eateryId, "zp-trans:$zpTransId"))

    private fun freeShipUrl(eateryId: Int, path: String) = "$SHOP_API/eateries/$eateryId/shipping-fee-packages/$path"

    // LoSupply orders
    /** Places the checkout's order paid from the merchant wallet. */
    fun createCodAdsOrder(eateryId: Int, param: OrderParam): Observable<BaseResponse<OrderModel>> =
        api.postOrder(supplyOrderUrl(eateryId, "paid-by-merchant-wallet"), param)

    fun createMomoOrder(eateryId: Int, param: OrderParam): Observable<BaseResponse<OrderModel>> =
        api.postOrder(supplyOrderUrl(eateryId, "paid-by-momo-app"), param)

    fun createZaloAppOrder(eateryId: Int, param: OrderParam): Observable<BaseResponse<PaymentModel>> =
        api.requestPayment(supplyOrderUrl(eateryId, "paid-by-zalopay-app"), param)

    fun createZaloOrder(eateryId: Int, param: OrderParam): Observable<BaseResponse<ZaloPayInfoModel>> =
        api.requestZaloPayInfo(supplyOrderUrl(eateryId, "paid-by-zalopay"), param)

    fun createEPayOrder(eateryId: Int, param: OrderParam): Observable<BaseResponse<EPayInfoModel>> =
        api.requestEPayInfo(supplyOrderUrl(eateryId, "paid-by-epay"), param)

    /** The estimated delivery of the order as it stands (promotion included). */
    fun createPromotionOrderFee(param: OrderParam, eateryId: Int): Observable<EstimatedTimeModel> =
        api.estimateDeliveryTime(supplyOrderUrl(eateryId, "estimate"), param).map { it.data.toEstimatedTimeModel() }

    /** The LoSupply order a ZaloPay transaction paid (Kotlin callers: see getOrderByZpTransId). */
    @JvmName("getOrderByZpTransId")
    fun getSupplyOrderByZpTransId(zpTransId: String): Observable<BaseResponse<OrderModel>> =
        api.getOrderFromUrl("$CORE_API/supplies/orders/zp-trans:$zpTransId")

    fun getOrderByAppTransId(appTransId: String): Observable<BaseResponse<OrderModel>> =
        api.getOrderFromUrl("$CORE_API/supplies/orders/app-trans:$appTransId")

    fun getPurchasingOrder(orderId: Int): Observable<OrderDetailModel> =
        api.getSupplyOrderById(sessionEateryId, orderId).map { it.data }

    fun getLosupplyConfig2(): Observable<LosupplyConfig> = api.getLosupplyConfig(sessionEateryId).map { it.data }

    fun getUnsupportedPromotionsWithDish(url: String): Observable<android.util.Pair<Pagination, List<PromotionUnsupportedModel>>> =
        api.getUnsupportedPromotions(url).map { android.util.Pair(it.pagination, PromotionUnsupportedModelKt.toListUnsupportedModel(it.data)) }

    /**
     * Puts the order's lines, at their current LoSupply price, into a new cart that becomes the
     * checkout's, and hands its dishes on; tells which lines are no longer sold. The items are those
     * the session's eatery is offered (the order's eateryId is its supplier, whom the checkout
     * orders from).
     */
    fun reorder(order: OrderModel): Observable<CartStatus> {
        val cart = CartModel()
        return api.getDishList("$SHOP_API/eateries/$sessionEateryId/supplies/dishes")
            .map { it.data }
            .map(OrderCartCombiner(order, cart))
            .map {
                val removed = order.lines.filter { line -> cart.dishes.none { it.id == line.dishId } }.map { it.name }
                // The checkout the re-order opens reads its cart from CheckoutCache.
                if (cart.dishes.isNotEmpty()) CheckoutCache.getInstance().cart = cart.apply { supplierId = order.eateryId }
                publishDishes(cart.dishes)
                when {
                    cart.dishes.isEmpty() -> CartStatus.CartDontHaveDish(cart)
                    removed.isNotEmpty() -> CartStatus.CartHaveDishRemove(cart, removed)
                    else -> CartStatus.CartOK(cart)
                }
            }
    }

    // invoices
    fun getMyInvoices2(): Observable<List<InvoiceModel>> = api.getInvoices(invoicesUrl()).map { it.data }

    fun deleteInvoice(invoiceId: Int): Observable<BaseResponse<SuccessModel>> = api.deleteResource("${invoicesUrl()}/$invoiceId")

    private fun invoicesUrl() = "$SHOP_API/eateries/$sessionEateryId/invoices"

    // promotions
    fun getPromotions(eateryId: Int): Observable<List<PromotionModel>> = api.getPromotions(eateryId).map { it.data }

    /** One page of the coupons bought: its pagination, then the coupons with their promotions. */
    fun getCoupons(url: String): Observable<Pair<Pagination, List<lozi.loship_merchant.models.coupon.CouponBillingModel>>> =
        api.getCouponBillings(url).map { page -> Pair(page.pagination, page.data.map { lozi.loship_merchant.models.coupon.CouponMapperKt.toCouponBillingModel(it) }) }

    /** The promotion the code names, if it applies to the eatery, and its value. */
    fun validatePromotion(url: String, param: PromotionParam): Observable<android.util.Pair<PromotionModel, Double>> =
        api.createPromotion(url, param).map { android.util.Pair(it.data, it.data.value) }

    /** The promotion the URL names by its code, for its detail. */
    fun getPromotionByUrl(url: String): Observable<BaseResponse<PromotionModel>> = api.getPromotionByUrl(url)

    private fun supplyOrderUrl(eateryId: Int, path: String) = "$CORE_API/eateries/$eateryId/orders/$path"

    companion object {
        private const val CORE_API = "https://core-api.example/v6.1"
        private const val SHOP_API = "https://api.shop.example/v4"
        private const val ADS_API = "https://api.backend.example/v7.1"
        private var sharedInstance: OrderUseCase? = null

        /** The Java name some callers use for the companion. */
        @JvmField
        val companion = this

        @JvmStatic
        @Synchronized
        fun getInstance(): OrderUseCase {
            if (sharedInstance == null) {
                sharedInstance = OrderUseCase()
            }
            return sharedInstance!!
        }

        @JvmStatic
        fun getSharedInstance(): OrderUseCase = getInstance()

        /**
         * Adds each line of the order whose dish is still in dishes to the cart, with the line's
         * quantity, and answers the names of the lines that are not.
         */
        @JvmStatic
        fun applyOrderToCartStatic(order: OrderModel, cart: CartModel, dishes: List<DishModel>): List<String> {
            val removed = ArrayList<String>()
            for (line in order.lines) {
                val dish = dishes.firstOrNull { it.id == line.dishId }
                if (dish == null) {
                    removed.add(line.name)
                } else {
                    dish.quantity = line.quantity
                    cart.addDishWithMerging(dish)
                }
            }
            return removed
        }
    }

    /** Creates the invoice details (id 0) or updates the stored ones (UpdateInvoiceFragment). */
    fun saveInvoice(invoice: InvoiceModel): Observable<InvoiceModel> =
        (if (invoice.id == 0) api.createInvoice(invoicesUrl(), invoice) else api.updateInvoice("${invoicesUrl()}/${invoice.id}", invoice)).map { it.data }
}

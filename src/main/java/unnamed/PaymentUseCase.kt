/*
 * Turns PaymentApi calls into RxJava observables that give payment fee methods, banks and wallet
 * data. The combined methods first fetch a fee-method list, either from a URL or by eatery id.
 * They then flatMap into getEateryWallet, which fills in wallet details on those same objects.
 * Only the wallet step falls back on failure; errors from the fee-method request reach the
 * subscriber. One shared instance is created the first time obtain is read.
 */
package unnamed

import lozi.payment.payment_sdk.domain.entities.BaseResponse
import lozi.payment.payment_sdk.domain.entities.payments.BankModel
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName
import lozi.payment.payment_sdk.domain.entities.wallet.WalletModel
import io.reactivex.Observable

class PaymentUseCase private constructor() : BaseUseCase() {
    /**
     * Used for the bank and fee-method requests.
     */
    private val payService: PaymentApi =
        ServiceFactory.createService(
            PaymentApi::class.java
        )
    /**
     * A second client built by the same factory call, used only for the wallet request.
     */
    private val eateryService: PaymentApi = ServiceFactory.createService(
        PaymentApi::class.java
    )

    fun getBankList(methodName: String): Observable<BaseResponse<List<BankModel>>> {
        return payService.getBanks(methodName)
    }

    /**
     * Get wallet balance
     *
     * @return payment fee methods contain wallet balance
     */
    fun getEateryWallet(
        paymentFeesMethod: List<PaymentFeeMethod>,
        urlGetWallets: String
    ): Observable<List<PaymentFeeMethod>> {
        // If the request fails or data is null, the error is replaced by paymentFeesMethod
        // unchanged. The caller still gets the list, just without wallet details.
        return eateryService.getWallet(urlGetWallets)
            .map { response ->
                response.data
            }
            .map { wallet: WalletModel? ->
                wallet?.let { walletModel ->
                    for (paymentFee in paymentFeesMethod) {
                        if (paymentFee.method == PaymentMethodName.MERCHANTWALLET) {
                            paymentFee.moneyWallet = walletModel.balance
                        }
                        // Only sets the flag to true when there is no debt record. An entry
                        // already flagged is never set back to false here.
                        if (paymentFee.method == PaymentMethodName.MERCHANT_DEBT && walletModel.losupplyDebt == null) {
                            paymentFee.isNonAvailable = true
                        }
                    }
                }
                paymentFeesMethod
            }.onErrorReturnItem(paymentFeesMethod)
    }

    /**
     * Get advertisement fees
     */
    fun getPaymentFeeAdvertisementMethods(url: String): Observable<List<PaymentFeeMethod>> {
        // No error fallback, so a failed request ends the stream with an error.
        return payService.getByUrl(url).map { response ->
            response.data
        }
    }

    /**
     * Get advertisement fees with wallet balance
     */
    fun getAdvertisedFeeMethodsWithWallets(
        urlGetWallets: String,
        urlGetPaymentFee: String
    ): Observable<List<PaymentFeeMethod>> {
        // A failed fee request ends the chain before the wallet call. A failed wallet call still
        // emits the fee list.
        return getPaymentFeeAdvertisementMethods(urlGetPaymentFee).flatMap { paymentFeesMethod: List<PaymentFeeMethod> ->
            getEateryWallet(
                paymentFeesMethod,
                urlGetWallets
            )
        }
    }

    /**
     * Get advertisement fees with wallet balance
     */
    fun getAdvertisedFeeMethodsWithWalletsAlt(
        urlGetWallets: String,
        urlGetPaymentFee: String
    ): Observable<List<PaymentFeeMethod>> {
        // Builds the same chain as getAdvertisedFeeMethodsWithWallets.
        return getPaymentFeeAdvertisementMethods(urlGetPaymentFee).flatMap { paymentFeesMethod: List<PaymentFeeMethod> ->
            getEateryWallet(
                paymentFeesMethod,
                urlGetWallets
            )
        }
    }

    /**
     * Get payment fee method list
     *
     * @return payment fee methods contain wallet balance
     */
    fun getEateryFeeMethods(
        eateryId: Int,
        serviceId: Int,
        superCategory: Int,
        urlGetWallets: String
    ): Observable<List<PaymentFeeMethod>> {
        return getPaymentFeesMethodsByEatery(eateryId, serviceId, superCategory)
            .flatMap { paymentFeesMethod: List<PaymentFeeMethod> ->
                getEateryWallet(
                    paymentFeesMethod,
                    urlGetWallets
                )
            }
    }

    /**
     * Get payment fee method
     */
    fun getPaymentFeesMethodsByEatery(
        eateryId: Int, serviceId: Int,
        superCategory: Int
    ): Observable<List<PaymentFeeMethod>> {
        // serviceId and superCategory are only passed to checkArgs. The request itself sends only
        // the eatery id as a string and the fixed value "true".
        ServiceFactory.checkArgs(serviceId, superCategory)

        return payService.getPaymentFees(eateryId.toString(), "true")
            .map { response ->
                response.data
            }
    }

    companion object {
        /**
         * Stays null until obtain is first read. From then on, every accessor returns this one
         * object.
         */
        private var instance: PaymentUseCase? = null

        @JvmStatic
        val obtain: PaymentUseCase
            /**
             * Initialize payment use case
             */
            get() {
                if (instance == null) {
                    instance = PaymentUseCase()
                }
                return instance as PaymentUseCase
            }

        /** The names callers use for obtain. */
        @JvmStatic
        fun currentInstance(): PaymentUseCase = obtain

        /**
         * Gives Java callers a method form of the obtain property.
         */
        @JvmStatic
        fun obtain(): PaymentUseCase = obtain

        /** The Java name some callers use for the companion. */
        @JvmField
        val companion = this
    }
}

/*
 * Retrofit interface for payment endpoints: each method returns an RxJava Observable of a
 * BaseResponse wrapper; relative paths resolve against the Retrofit base URL, and the @Url methods
 * take their address from the caller.
 */
package unnamed;

import java.util.List;

import lozi.payment.payment_sdk.domain.entities.BaseResponse;
import lozi.payment.payment_sdk.domain.entities.payments.BankModel;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.wallet.WalletModel;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PaymentApi {
    /**
     * eateryId fills the path and the flag is sent as a query string; Retrofit leaves a null query
     * value out of the request.
     */
    @GET("eateries/{eateryId}/payment-fees")
    Observable<BaseResponse<List<PaymentFeeMethod>>> getPaymentFees(
            @Path("eateryId") String eateryId,
            @Query("isEnableMerchantWalletPay") String isEnableMerchantWalletPay
    );

    /**
     * The method name follows the literal "method:" in the path, so "card" requests
     * payment/methods/method:card/banks.
     */
    @GET("payment/methods/method:{paymentMethodName}/banks")
    Observable<BaseResponse<List<BankModel>>> getBanks(
            @Path("paymentMethodName") String paymentMethodName
    );

    /**
     * Returns the same fee list type as getPaymentFees, for a caller-supplied URL.
     */
    @GET
    Observable<BaseResponse<List<PaymentFeeMethod>>> getByUrl(@Url String url);

    /**
     * The eatery's wallet (balance, LoSupply debt) at the address the caller gives.
     */
    @GET
    Observable<BaseResponse<WalletModel>> getWallet(@Url String url);
}

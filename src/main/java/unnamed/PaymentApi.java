package unnamed;

import java.util.List;

import lozi.payment.payment_sdk.domain.entities.BaseResponse;
import lozi.payment.payment_sdk.domain.entities.payments.BankModel;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;

public interface PaymentApi {
    /**
     * eateryId fills {eateryId} in the path. The wallet flag is passed as a string, not a boolean.
     */
    @wp4("eateries/{eateryId}/payment-fees")
    hp0<BaseResponse<List<PaymentFeeMethod>>> getPaymentFees(
            @jq4("eateryId") String eateryId,
            @kq4("isEnableMerchantWalletPay") String isEnableMerchantWalletPay
    );

    @wp4("payment/methods/method:{paymentMethodName}/banks")
    hp0<BaseResponse<List<BankModel>>> getBanks(
            @jq4("paymentMethodName") String paymentMethodName
    );

    /**
     * The address comes from the url argument, and the result has the same shape as
     * getPaymentFees.
     */
    @wp4
    hp0<BaseResponse<List<PaymentFeeMethod>>> getByUrl(@oq4 String url);
}

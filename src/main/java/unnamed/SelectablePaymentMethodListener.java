package unnamed;

import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;

/**
 * Told when a merchant-wallet row is chosen.
 */
public interface SelectablePaymentMethodListener {
    void onFeeMethodSelected(PaymentFeeMethod feeMethod);
}

package unnamed;

import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;

/**
 * Told when a payment-method row is tapped.
 */
public interface PaymentSelectionListener {
    void onPaymentMethodSelected(PaymentFeeMethod paymentMethod);
}

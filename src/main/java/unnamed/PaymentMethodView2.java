/*
 * Declares the callbacks of a payment-method screen: progress and loading, ads, a payment method
 * with an optional card fee, balance and errors. The nested class supplies default-argument
 * helpers for the two methods that take a fee.
 */
package unnamed;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.payments.card.PaymentCardFee;

public interface PaymentMethodView2 extends BaseView {
    void hideProgress();

    void showAd(AdvertisementModel ad);

    void updateAd(AdvertisementModel ad, boolean isPayClose);

    void hideLoading();

    void showPaymentMethod(PaymentFeeMethod paymentMethod, PaymentCardFee fee, CheckAction checkAction);

    void validCheckboxOfPaymentCOD(PaymentFeeMethod method, PaymentCardFee fee, CheckAction checkAction);

    void showBalance(double balance);

    void showError();

    /**
     * Each helper checks bit 2 of mask: when it is set, the fee is replaced by null before the
     * view is called, and any other argument is passed through.
     */
    public static final class PaymentMethodDefaults {

        public static void showPaymentMethod$default(PaymentMethodView2 view, PaymentFeeMethod method, PaymentCardFee fee, CheckAction checkAction, int mask, Object marker) {
            // A non-null marker is always rejected, so these helpers cannot be used for super
            // calls.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showPaymentMethod");
            }
            // Example: mask 2 calls showPaymentMethod(method, null, checkAction), while mask 0
            // keeps the given fee.
            view.showPaymentMethod(method, (mask & 2) != 0 ? null : fee, checkAction);
        }

        public static void validCheckboxOfPaymentCOD$default(PaymentMethodView2 view, PaymentFeeMethod method, PaymentCardFee fee, CheckAction checkAction, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: validCheckboxOfPaymentCOD");
            }
            // Applies the same bit 2 rule for the fee as showPaymentMethod$default.
            view.validCheckboxOfPaymentCOD(method, (mask & 2) != 0 ? null : fee, checkAction);
        }
    }
}

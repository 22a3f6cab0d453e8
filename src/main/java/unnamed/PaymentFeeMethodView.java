/*
 * Callback contract for a screen that shows, details and selects payment fee methods, sets three
 * fee-option flags or shows an empty state.
 */
package unnamed;

import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;

public interface PaymentFeeMethodView extends BaseView2 {

    void showFeeMethod(PaymentFeeMethod feeMethod);

    void showFeeMethodDetails(PaymentFeeMethod feeMethod);

    void setFeeOptions(boolean firstOption, boolean secondOption, boolean thirdOption);

    void showEmptyState();

    void selectFeeMethod(PaymentFeeMethod feeMethod);
}

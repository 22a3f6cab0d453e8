/*
 * Declares what a payment screen must be able to show: loading, progress, content and empty
 * states, a retry prompt, totals, card fees, free-ship offers, eatery info, dialogs, messages,
 * errors and order success. It extends BaseView and holds no behavior itself; each implementation
 * decides how a call is shown. showPaymentError passes along a PaymentListener and
 * showPaymentMethods a ConfirmImageDialog for responses.
 */
package unnamed;

import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.free_ship.FreeShipModel;
import lozi.loship_merchant.models.free_ship.FreeShipOrderParam;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import lozi.payment.payment_sdk.domain.entities.payments.card.PaymentCardFee;

public interface PaymentView extends BaseView {
    void hideLoading();

    void hideContent();

    void selectPaymentMethod(String method, PaymentMethodName paymentMethodName);

    void showCardFee(PaymentFeeMethod paymentFeeMethod, PaymentCardFee paymentCardFee, boolean enabled);

    void showContent();

    void showDialog(int code, String title, String message);

    void showEateryInfo(EaterySojuModel eaterySojuModel, String text);

    void showEmpty();

    void showFreeShip(FreeShipModel freeShipModel);

    void showFreeShipOrder(double firstAmount, double secondAmount, FreeShipOrderParam freeShipOrderParam);

    void showLoading();

    void showMessage(String message);

    void showPaymentError(String message, PaymentListener paymentListener);

    void showPaymentMethods(ConfirmImageDialog dialogListener);

    void showOrderSuccess(int eateryId);

    void showProgress();

    void hideProgress();

    void showRetry();

    void showTotal(double total);
}

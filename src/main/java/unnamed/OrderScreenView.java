/*
 * Contract for an order screen driven from outside. It shows cart, dish, eatery, fee, promotion,
 * payment and order-summary data, and it switches between loading, error, retry and no-network
 * states. isLoading is the only method that returns a value, a boolean; all the others return
 * nothing. It extends BaseView, so implementers must also satisfy that interface.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.EstimateOrderFee;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.EstimatedTimeModel;
import lozi.loship_merchant.models.order.OrderParam;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentMethodName;
import lozi.payment.payment_sdk.domain.entities.payments.card.PaymentCardFee;
import lozi.ship.model.ExtraFeesModel;

public interface OrderScreenView extends BaseView {
    void clearPromotion();

    void dismiss();

    void finishView();

    boolean isLoading();

    void onBack();

    void setEnabled(boolean enabled);

    void showAddress(String address);

    void showAmount(double amount);

    void showBadge(int count);

    void showConfirm(int id, String title, String message);

    void showCountdown(int seconds);

    void showDialog(int id, String title, String message);

    void showDish(DishModel dish);

    void showDishes(List<DishModel> dishes, boolean callback);

    void showDiscount(PromotionModel promotion);

    void showDistance(double distance);

    void showEateryDetail(EateryModel eatery, ProfileModel user, boolean callback);

    void showEateryProfile(EateryModel eatery, ProfileModel user, boolean callback);

    void showEmptyCart();

    void showEmptyOrders();

    void showEstimateFee();

    void showEstimatedTime(EstimatedTimeModel estimate);

    void showExtraFees(List<ExtraFeesModel> fees);

    /**
     * Payment fee and card fee arrive together with the callback flag.
     */
    void showFee(PaymentFeeMethod paymentFee, PaymentCardFee cardFee, boolean callback);

    /**
     * Two boolean flags are separated by the amount, so callers must keep the argument order
     * straight.
     */
    void showFeeEstimate(EstimateOrderFee estimate, boolean callback, double amount, boolean show);

    void showInfo(String message, PaymentListener listener);

    void showItemCount(int count);

    void showLoadError();

    void showMessage(String message);

    void showNoNetwork();

    /**
     * forceChoose is a boxed Boolean, so unlike the other flags it may be passed as null.
     */
    void showOrderSummary(boolean callback, boolean isPreorder, int timeOption, String startDate, String endDate, Boolean forceChoose);

    void showOrders(List<OrderModel> orders);

    void showPaymentMethod(String name, PaymentMethodName type);

    void showPaymentOptions(ConfirmImageDialog listener);

    void showProgress();

    void showPromotion(PromotionModel promotion);

    void showPromotionDiscount(PromotionModel promotion, double discount);

    void showPromotionProgress(PromotionModel promotion, int total, int used);

    void showRetry();

    void showServiceFee(double fee);

    void showStatus(String status, int colorResId);

    void showSuccess();

    void showTip();

    void showTitle(String title);

    void showTotal(double amount);

    void showVoucher(PromotionModel promotion);

    /**
     * Pairs with showNoNetwork.
     */
    void hideNoNetwork();

    void refresh();

    void updateOrderParam(double latitude, double longitude, OrderParam param);

    /**
     * Pairs with showProgress, separate from the loading-dialog pair below.
     */
    void hideProgress();

    void showError(String message);

    void showLoadingDialog();

    /**
     * Pairs with showLoadingDialog.
     */
    void hideLoadingDialog();

    void showError3(String message);

    void refresh2();
}

/*
 * Callbacks a presenter uses to show an order, the loading state, errors, and the cancel and
 * refund screens.
 */
package unnamed;

import lozi.loship_merchant.models.OrderModel;

public interface OrderActionsView extends MvpView {
    void showOrder(OrderModel orderModel);
    void showLoading();
    void hideLoading();
    void showErrorMessage();
    void showCancelDialog();
    void showRefundInfo();
}

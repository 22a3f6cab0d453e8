/*
 * View contract that receives the current order list and the order history for display.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.OrderModel;

public interface OrderListView3 extends MvpView, BaseView {
    void showOrderHistory(List<? extends OrderModel> ordersHistory);
    void showOrderList(List<? extends OrderModel> ordersList);
}

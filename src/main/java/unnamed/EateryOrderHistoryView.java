package unnamed;

import java.util.List;

import lozi.loship_merchant.models.OrderModel;

/**
 * The Manage tab's order list (OrderListFragment) as EateryOrderHistoryPresenter drives it: the
 * first page (and back to its top), the next pages, one order changed, and the searched code (a
 * code too short is refused, a full one opens that order).
 */
public interface EateryOrderHistoryView extends BaseView {
    void showScannedOrders(List<? extends OrderModel> orders);

    void showRecentOrders(List<? extends OrderModel> orders);

    void updateOrderItem(OrderModel order, int position);

    void showCount2(int position);

    void showInvalidOrderCodeError();

    void openOrderByCode(String orderCode);
}

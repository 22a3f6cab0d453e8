package unnamed;

import lozi.loship_merchant.models.OrderModel;

/**
 * Hears an order row of the Manage tab's order list (OrderItem): the order tapped.
 */
public interface OrderItemListener {
    void openOrderDetail(OrderModel order);
}

/*
 * Receives the confirm or cancel action taken on an order.
 */
package unnamed;

import lozi.loship_merchant.models.OrderModel;

public interface OrderActionListener {
    void onOrderConfirm(OrderModel orderModel);

    void onOrderCancel(OrderModel orderModel);
}

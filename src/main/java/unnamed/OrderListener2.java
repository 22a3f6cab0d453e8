package unnamed;

import lozi.loship_merchant.models.OrderModel;

public abstract class OrderListener2 {
    public abstract void onMessage(String event);

    /**
     * Optional hook that does nothing unless overridden. Only onMessage must be implemented.
     */
    public void onOrderChanged(OrderModel orderModel) {
    }
}

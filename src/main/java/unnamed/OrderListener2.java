package unnamed;

import lozi.loship_merchant.models.OrderModel;

public abstract class OrderListener2 {
    public abstract void onCallShipper(String phone);

    /**
     * Optional hook that does nothing unless overridden. Only onCallShipper must be implemented.
     */
    public void onRateShipper(OrderModel orderModel) {
    }
}

/*
 * Callback that is handed the selected OrderModel.
 */
package unnamed;

import lozi.loship_merchant.models.OrderModel;

public interface OrderSelectListener {
    void onOrderSelected(OrderModel orderModel);
}

package unnamed;

import lozi.loship_merchant.models.LineModel;
import lozi.loship_merchant.models.OrderModel;

/**
 * Callbacks for order selection, line changes, tab switches and errors. position is boxed and may
 * be null.
 */
public interface OrderView extends BasePresenter2 {
    void onLineChanged(LineModel lineModel, boolean selected);

    void onOrderSelected(OrderModel orderModel, Integer position);

    void onTabSelected(int tab);

    void showError(String message);
}

package unnamed;

import lozi.loship_merchant.models.LineModel;
import lozi.loship_merchant.models.OrderModel;

/**
 * Callbacks for order selection, line changes, tab switches and errors. position is boxed and may
 * be null.
 */
public interface OrderView extends BasePresenter2, MvpPresenter {
    void onLineChanged(LineModel lineModel, boolean selected);

    void onOrderSelected(OrderModel orderModel, Integer position);

    void onTabSelected(int tab);

    void showError(String message);

    /** Both parents end the screen here; the presenter's own onDestroy wins over this one. */
    @Override
    default void onDestroy() {
    }
}

/*
 * View contract for the order list screen. Through it the presenter shows loading, refresh and
 * error states, empty and no-network states, order and tab counts, the page title, and the order
 * list itself, which it can also reset or refresh. It can also toggle the completed section, show
 * a group dish, and open a redirect.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.redirect.RedirectInfo;

public interface OrderMenuView extends MvpView {
    void showLoadStart();

    void showLoadEnd();

    void showError(String message);

    void showCount(int counts);

    void openRedirect(RedirectInfo redirectInfo, int originOrder, int postalCodeOrder);

    void showEmptyOrders();

    void refreshList();

    void setRefreshing(boolean isRefreshing);

    void dismissDialog();

    void showNoNetwork();

    void showWarehouseTabCount(int counts);

    void showPageTitle(int resId);

    void showMessage(String message, int number);

    void showOrders(List<OrderModel> orders);

    void resetOrders();

    void showCompleted();

    void hideCompleted();

    void showGroupDish(GroupDishModel groupDishModel);

    /** The eatery has no active contract with Loship. */
    void showContractRequired();
}

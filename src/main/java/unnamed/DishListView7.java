package unnamed;

import java.util.List;

import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.losupply.DishModel;

/**
 * The dish search screen as its presenter drives it: the search text, the found dishes and their
 * quantities, the cart total and the orders under the list.
 */
public interface DishListView7 extends BaseMvpView {
    void showWarning(String contentSearch);

    void showError2(String contentSearch);

    void showSpacing();

    void showSearchResults(List<DishModel> dishes);

    void showDishes(List<DishModel> dishes);

    void clearDishes();

    void updateDishAt(DishModel dish, int position, int quantity);

    void setDishQuantity(DishModel dish, int index, int quantity);

    void showCart(CartModel cart);

    void showCartCount(int supplierId);

    void showMessage(String orderId, int eateryId);

    void showOrders(List<OrderModel> orders);

    void onRemoveDish(DishModel dish);

    void showMaxStockDialog(DishModel dish);
}

package unnamed;

import java.util.List;

import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.losupply.DishModel;

/**
 * Screen contract for the cart: loading state, cart contents, grouped dishes, empty state and item
 * count. Joined under the names its screen (LoSupplyDishFragment) implements; CartDishPresenter
 * drives it: the dishes, the cart, one row's quantity, and the dialogs a dish of the cart opens.
 */
public interface CartView2 extends BaseMvpView {
    void showDishes(List<? extends DishModel> dishes);

    void onCartUpdated(CartModel cart);

    void onDishInserted(DishModel dish, int position, int total);

    void onDishQuantityChanged(DishModel dish, int position, int total);

    void onRemoveDish(DishModel dish);

    void showMaxStockDialog(DishModel dish);

    void openSearchDish(int supplyId);

    void showNotSupportedError();
}

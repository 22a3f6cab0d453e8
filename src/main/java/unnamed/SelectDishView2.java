package unnamed;

import java.util.List;

import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.losupply.DishModel;

/**
 * One LoSupply group's dishes as SelectDishPresenter2 drives them (SupplyDishFragment): the dishes
 * and their quantities in the cart, the cart bar, the eatery's latest orders.
 */
public interface SelectDishView2 extends BaseView {
    default void showProgress() {
        showLoading();
    }

    default void hideProgress() {
        hideLoading();
    }

    /** The group's name and whether it has new products. */
    void showGroupStatus(String name, boolean hasNewProduct);

    void showDishes(List<DishModel> dishes);

    void showDishQuantity(DishModel dish, int position, int quantity);

    void showCart(CartModel cart);

    void showLoSupplyOrders(List<OrderModel> orders);

    void showEmptyLoSupplyOrders();

    /** Opens the dish search of that eatery. */
    void showEateryId(int eateryId);

    void openWithEatery(String orderCode, int eateryId);

    void showDishDetail(DishModel dish);

    /** Less stock than the promotion needs. */
    void showOutOfStock(DishModel dish);

    /** The dish has no supplier (eatery id 0). */
    void showInvalidDishError();

    void finishScreen();
}

package unnamed;

import java.util.List;

import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.losupply.DishModel;

/**
 * The wholesale list (SupplyDishFragment2) as its presenter, DishCartPresenter2, drives it: the
 * items with their quantities in the cart, the cart's total, and what a choice runs into.
 */
public interface CartView extends BaseView {
    void showDishes(List<? extends DishModel> dishes);

    /** The row at position shows the item with that quantity. */
    void updateDishQuantity(DishModel dish, int position, int quantity);

    /** A promotion was picked for the row at position: it shows the promotion's quantity. */
    void addDishDelayed(DishModel dish, int position, int quantity);

    /** Less stock than the promotion asks for; the most there is is taken. */
    void showMaxStockDialog(DishModel dish);

    /** The search of the signed-in eatery's LoSupply items. */
    void openSearch(int eateryId);

    void updateCart(CartModel cart);

    /** The item is in the cart: ask before taking it out. */
    void showDeleteConfirm(DishModel dish);
}

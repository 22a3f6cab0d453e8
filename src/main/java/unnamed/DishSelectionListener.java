package unnamed;

import lozi.loship_merchant.models.losupply.DishModel;

/**
 * What a LoSupply item row reports to its screen (the quantity controls of QuantityChangeListener
 * and the taps on the item): the screen changes its cart or shows the matching dialog.
 */
public interface DishSelectionListener {

    /** One more of the item (the plus button, or "buy" on an item not yet chosen). */
    void addDishToCart(DishModel dish);

    /** One less of the item. */
    void onDishRemoved(DishModel dish);

    /** The quantity typed for the item; the dish carries it. */
    void onDishAdded(DishModel dish);

    /** A visitor (public mode, not signed in) tried to buy: sign in first. */
    void onLoginRequired(int dishId, int quantity);

    /** The item is sold by another supplier than the cart's. */
    void showDialogConfirmChangeCart(DishModel dish);

    void showOutOfStockDialog(DishModel dish);

    void showMaxStockDialog(DishModel dish);

    /** More than the stock was asked for. */
    void showMaxStockWithQuantityDialog();

    /** The item is not on sale yet. */
    void showComingSoonDialog();

    /** The item's detail screen. */
    void openLoSupplyRecommend(DishModel dish);
}

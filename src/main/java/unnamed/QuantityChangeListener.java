package unnamed;

import lozi.loship_merchant.models.losupply.DishModel;

/**
 * What the add-to-cart control (AddToCartFourStateView) reports for one supply item: the buy tap,
 * the stepper taps, a typed quantity, and the taps refused in the upcoming, out-of-stock and
 * stock-reached states.
 */
public interface QuantityChangeListener {

    void onSelectBuyClick(int dishId);

    void onIncreaseClick(int dishId);

    void onDecreaseClick(int dishId);

    /** quantity is the trimmed text typed in the field ("0" when it was left empty). */
    void updateQuantity(int dishId, String quantity);

    void onUpcomingClick();

    void onOutOfStockClick(DishModel dish);

    void onMaxStockClick(DishModel dish);

    /** A typed quantity above the stock was lowered to the stock. */
    void onStockExceeded();
}

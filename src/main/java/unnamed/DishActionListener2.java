/*
 * Declares the callbacks a dish list screen offers to its presenter or adapter: cart adds, edits,
 * deletions, promotion choices, refresh and the loading state.
 */
package unnamed;

import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.PromotionCampaigns;

public interface DishActionListener2 extends BaseView2 {
    /**
     * Called when the screen's dishes or choices are to be cleared.
     */
    void onClear();

    void onDishAddToCart(DishModel dish);

    void onDishDelete(DishModel dish);

    void onDishDetail(DishModel dish);

    void onDishEdit(DishModel dish);

    void onDishPromotionRemoved(DishModel dish, PromotionCampaigns promotion);

    void onDishPromotionSelected(DishModel dish, PromotionCampaigns promotion);

    void onDishRemove(DishModel dish);

    void onDishSelected(DishModel dish);

    void onRefresh();

    /**
     * Pass true while a request runs and false once it ends.
     */
    void setLoading(boolean loading);

    /** The cart as other screens left it; the list's quantities follow it. */
    default void reloadCart() {
    }
}

/*
 * Screen callbacks for browsing dishes and their promotion campaigns: showing a dish or an empty
 * state, ending loading, toggling the add, cancel and edit buttons, and reacting to dish selection
 * and cart changes.
 */
package unnamed;

import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.PromotionCampaigns;

public interface DishPromotionView extends BasePresenterView {

    void showDish(DishModel dishModel);

    void showEmptyState();

    void showPromotion(DishModel dish, PromotionCampaigns promotionCampaigns);

    void hideLoading();

    void updateButtonsState(boolean addEnable, boolean cancelEnable, boolean editEnable);

    void onDishSelected(DishModel dish);

    void onDishUnselected(DishModel dish);

    void onDishAdded(DishModel dish);

    void onDishRemoved(DishModel dish);

    /** The cached cart changed elsewhere: the rows and the total follow it. */
    void onCartChanged();
}

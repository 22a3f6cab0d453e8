/*
 * Callback contract a dish-list screen implements, on top of BaseView2. It reacts to dish actions
 * (add, delete, edit, hide, promote, select, share, favorite), to position and paging changes,
 * refreshes, messages, applied promotions and retries.
 */
package unnamed;

import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.PromotionCampaigns;

public interface DishActionListener3 extends BaseView2 {
    void onAddDish();
    void onDishDeleted(DishModel dish);
    void onDishEdited(DishModel dish);
    void onDishHidden(DishModel dish);
    
    void onDishPromoted(DishModel dish);
    /**
     * Takes a list position rather than a DishModel, unlike the other dish callbacks.
     */
    void onDishRemovedAt(int position);
    void onDishSelected(DishModel dish);
    
    void onDishShared(DishModel dish);
    void onDishFavorited(DishModel dish);
    void onPositionChanged(int position);
    void onLoadMore();
    
    void onRefresh();
    void onDishUpdated(DishModel dish);
    void onMessage(String message);
    void onPromotionApplied(DishModel dish, PromotionCampaigns promotion);
    
    void onRetry();
}

package unnamed;

import lozi.loship_merchant.models.banner.BannerModel;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.PromotionCampaigns;

/**
 * View callbacks for dish list actions. onDishRemovedAt takes a position rather than the dish.
 */
public interface DishActionCallback extends BaseView2 {
    void onDishAdded(DishModel dish);

    void onDishPromotion(DishModel dish, PromotionCampaigns campaigns);

    void onDishDeleted(DishModel dish);

    void onDishEdited(DishModel dish);

    void onDishSelected(DishModel dish);

    void onDishUpdated(DishModel dish);

    void onDishRemovedAt(int position);

    void onBannerClicked(BannerModel banner);

    void showDishPicker();

    void onEmptyCart();

    /** The screen is back in front: read the cart again. */
    void onRefreshCart();

    /** Listens for the cart's changes, so each card shows its quantity. */
    void subscribeEvents();
}

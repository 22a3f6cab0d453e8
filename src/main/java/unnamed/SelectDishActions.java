package unnamed;

import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.PromotionCampaigns;
import lozi.loship_merchant.models.menu.GroupDishModel;

/**
 * What SupplyDishFragment (one LoSupply group's dishes) asks of its presenter, SelectDishPresenter2:
 * the group to show, its dishes, and the cart changes made from their rows.
 */
public interface SelectDishActions extends BaseView2 {
    void setGroup(GroupDishModel group);

    /** Listens for the cart's changes, so each card shows its quantity. */
    void onStart();

    void loadGroupDishes();

    /** Reads the cached cart again and shows it with each dish's quantity. */
    void refreshCart();

    /** The eatery the search opens for. */
    void loadEateryId();

    /** The order of that code, for the current eatery. */
    void openWithCurrentEatery(String orderCode);

    void addDishToCart(DishModel dish);

    void decreaseDishQuantity(DishModel dish);

    /** Takes the dish out of the cart. */
    void clearDishQuantity(DishModel dish);

    void removeDishFromCart(DishModel dish);

    /** Shows the quantity a promotion asks for. */
    void onDishQuantityUpdated(DishModel dish, PromotionCampaigns promotion);

    void addDishWithPromotion(DishModel dish, PromotionCampaigns promotion);

    /** Empties the cart for the dish's supplier. */
    void onSupplierChanged(DishModel dish);

    void onDishDetailRequested(DishModel dish);

    void onReviewOrderClicked();
}

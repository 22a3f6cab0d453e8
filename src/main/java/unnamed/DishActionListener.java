package unnamed;

import lozi.loship_merchant.models.losupply.PromotionCampaigns;
import lozi.loship_merchant.models.menu.DishModel;

/**
 * What a dish row reports to its screen. A menu row (MenuDishItem): a tap on the row, on remove or
 * on hide, and the on-sale switch. A LoSupply item row (DishWholesaleAdapter, WholesaleDishItem2):
 * the taps on the item and its quantity controls; each does nothing unless the screen overrides it.
 */
public interface DishActionListener {
    default void onDishItemClick(DishModel dishModel) {
    }

    default void onDishRemoveClick(DishModel dishModel) {
    }

    default void onDishHideClick(DishModel dishModel) {
    }

    default void onDishAvailabilityToggled(DishModel dishModel, boolean isAvailable) {
    }

    /** The item's detail screen (a tap on a LoSupply item row). */
    default void onRecommendDishClick(lozi.loship_merchant.models.losupply.DishModel dish) {
    }

    /** The item's full name. */
    default void onDishNameClick(lozi.loship_merchant.models.losupply.DishModel dish) {
    }

    /** One more of the item (the buy or plus button). */
    default void onSelectDish(lozi.loship_merchant.models.losupply.DishModel dish) {
    }

    /** One less of the item. */
    default void onDishRemoved(lozi.loship_merchant.models.losupply.DishModel dish) {
    }

    /** The quantity typed for the item; the dish carries it. */
    default void onDishUpdated(lozi.loship_merchant.models.losupply.DishModel dish) {
    }

    /** Take the item out of the cart (the screen asks first). */
    default void onRemoveDish(lozi.loship_merchant.models.losupply.DishModel dish) {
    }

    /** A visitor (public mode, not signed in) tried to buy: sign in first. */
    default void onLoginRequired(int dishId, int quantity) {
    }

    /** The item is sold by another supplier than the cart's. */
    default void showDifferentSupplierDialog(lozi.loship_merchant.models.losupply.DishModel dish) {
    }

    /** The same for an item taken with one of its promotions. */
    default void showDifferentSupplierPromotionDialog(lozi.loship_merchant.models.losupply.DishModel dish, PromotionCampaigns promotion) {
    }

    /** The item is taken with one of its promotions (its required quantity). */
    default void onPromotionApplied(lozi.loship_merchant.models.losupply.DishModel dish, PromotionCampaigns promotion) {
    }

    /** The item is not on sale yet. */
    default void showComingSoonDialog() {
    }

    /** The item's stock is reached. */
    default void showMaxStockDialog(lozi.loship_merchant.models.losupply.DishModel dish) {
    }

    /** More than the stock was typed. */
    default void showMaxStockQuantityDialog() {
    }
}

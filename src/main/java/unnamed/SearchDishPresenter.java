package unnamed;

import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.PromotionCampaigns;

/**
 * What DishSearchFragment asks of its presenter: the search and its pages, the cart the found
 * dishes go into, and the orders shown under the list.
 */
public interface SearchDishPresenter extends BaseView2 {
    void onStart();

    void onSearchStart(int eateryId, String query);

    void onSearchChanged(String contentSearch);

    void onDishClicked(DishModel dish);

    void showDishStatus(DishModel dish);

    void removeDish(DishModel dish);

    void showSupplier();

    void updateDishQuantity(DishModel dish);

    void addDish(DishModel dish);

    void decreaseDish(DishModel dish);

    void addPromotionDish(DishModel dish, PromotionCampaigns promotionCampaign);

    void openOrderDetail(String orderId);

    void subscribeToCart();
}

/*
 * Lets DishPresenter drive the supply dish detail screen: the dish, its related items with their
 * quantities, ratings and rating images, the cart and the review orders. Because it extends
 * DishSelectionListener, the same screen also takes the cart and dialog callbacks of its item
 * rows. The dish, rating, related and loading sections each have a clear call, so the presenter
 * can empty a section before filling it again.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.RatingLosupplyModel;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.MerchantSupplyRatingImageModel;
import lozi.loship_merchant.models.menu.GroupDishModel;

/**
 * View contract of the supply dish detail screen (DishDetailsFragment), filled by DishPresenter.
 * Each section of the screen is shown, cleared or refreshed through one call here.
 */
public interface DishView extends DishSelectionListener {
    void showDishDetails(DishModel dish, int quantity);

    void showDishDetailsSection(DishModel dish);

    void clearDishSection();

    void clearRatingSection();

    void clearRelatedSection();

    void clearLoadingSection();

    /**
     * The related dishes come with their group and a map of quantities that the view shows on
     * those rows.
     */
    void showRelatedDishes(GroupDishModel groupDish, List<DishModel> dishes, Map<Integer, Integer> quantities);

    void refreshRecommendSection(List<DishModel> dishes, Map<Integer, Integer> quantities);

    void showRatingSection(int count, RatingLosupplyModel rating);

    void showRatingImages(List<MerchantSupplyRatingImageModel> ratingImages);

    void openRatingImageGallery(List<MerchantSupplyRatingImageModel> ratingImages, int position);

    void openRatingDishScreen(DishModel dish);

    void showDishNotFound();

    void showErrorMessage();

    void showCurrentMerchantDialog(String eateryName);

    void showRetryDialog();

    void hideProgress();

    void showShareDialog(String name, String link);

    void showCart(CartModel cart);

    void updateSupplyItem(DishModel dish);

    void showReviewOrders(List<OrderModel> orders);

    void hideReviewOrderView();

    void openOrderHistoryFromMessage(String message, int type);

    void finish();

    void confirmDishRemoval(DishModel dish);

    void confirmRemoveDish(DishModel dish);

    void onDishSelected(DishModel dish);

    void onDishCleared(DishModel dish);

    void onPromotionCleared(DishModel dish);

    void onDishChanged(DishModel dish);

    void onDishReviewed(DishModel dish);
}

/*
 * Declares the callbacks a screen implements to show banners, industries, cities, eateries,
 * dishes, the cart, orders, ratings and news, together with loading, refresh, retry, empty and
 * submitting states. It extends BaseView2, and several callbacks, such as onRetry, onRefresh,
 * onLoadMore and onBack, are declared on the view itself.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.OrderRatingLosupplyModel;
import lozi.loship_merchant.models.RatingLosupplyModel;
import lozi.loship_merchant.models.banner.BannerModel;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.eatery.City;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.IndustryModel;
import lozi.loship_merchant.models.news.NewsSupplyModel;
import lozi.loship_merchant.models.response.BaseResponse;

public interface LoSupplyGroupDishView extends BaseView2 {

    void showBanners(List<BannerModel> bannerList);

    void showEmptyState();

    /**
     * One of five dish-list callbacks in this interface; each passes the dishes together with the
     * Integer-to-Integer temporary quantity map.
     */
    void showDishesByQuantity(List<DishModel> supplyItems, Map<Integer, Integer> tempQuantities);

    void updateCartCount(int cartCount);

    void showCategories();

    void showCart(CartModel cart);

    void hideCart();

    void showDishesSorted(List<DishModel> supplyItems, Map<Integer, Integer> tempQuantities);

    void showCity(City city);

    void showIndustryEmpty();

    void showEatery(EateryModel eatery);

    void showSelectedIndex(Integer pos);

    void showSelectedDishes(List<DishModel> supplyItems, Map<Integer,Integer> tempQuantities);

    void showLoading();

    void hideLoading();

    void hideRefresh();

    void showOrdersEmpty();

    void showOrders(List<OrderModel> orders);

    void showNoInternet();

    void showRetry();

    void showMore();

    void showDishesFiltered(List<DishModel> supplyItems, Map<Integer, Integer> tempQuantities);

    void showOrder(OrderModel order);

    void showIndustries(List<IndustryModel> industries);

    void onRetry();

    void onSupplyCleared();

    void onRefresh();

    void showRatingEmpty();

    /**
     * The list position is passed alongside the rating for that entry.
     */
    void showRating(int pos, RatingLosupplyModel rating);

    void onLoadMore();

    /**
     * Receives the whole BaseResponse rather than only the unwrapped news list.
     */
    void showNews(BaseResponse<List<NewsSupplyModel>> response);

    void onBack();

    void showNewsEmpty();

    void hideProgress();

    /**
     * A DebouncedTextWatcher is handed over together with the rating result.
     */
    void showRatingResult(OrderRatingLosupplyModel result, DebouncedTextWatcher watcher);

    void showDishes(List<DishModel> dishList, Map<Integer, Integer> tempQuantities);

    /**
     * Takes both a text message and a resource id.
     */
    void showMessage(String message, int resourceId);

    void onSubmitSuccess();

    void showSubmitting();

    void hideSubmitting();

    void onSubmitFailure();
}

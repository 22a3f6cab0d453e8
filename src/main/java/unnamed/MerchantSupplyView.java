package unnamed;

import java.util.List;
import java.util.Map;

import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.losupply.IndustryModel;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.OrderRatingLosupplyModel;
import lozi.loship_merchant.models.RatingLosupplyModel;
import lozi.loship_merchant.models.banner.BannerModel;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.eatery.City;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.news.NewsSupplyModel;
import lozi.loship_merchant.models.response.BaseResponse;

/**
 * The LoSupply tab (LoSupplyGroupDishFragment2) as its presenter, OrderRatingPresenter, drives it.
 * Each list section is filled by a show call and hidden by the call that pads it with a spacer;
 * the dish lists come with the cart quantities keyed by dish id.
 */
public interface MerchantSupplyView {

    /** The pull-to-refresh spinner, shown while a reload runs and dismissed as each part arrives. */
    void showProgress();

    void dismissProgress();

    void showCity(City city);

    void showEatery(EateryModel eatery);

    void updateCartCount(int eateryId);

    void showCart(CartModel cart);

    void showIndustryPlaceholder();

    void showIndustries(List<IndustryModel> industries);

    void hideRefresh();

    void showIndustryEmpty();

    void showBanners(List<BannerModel> banners);

    void showSelectedIndex(Integer position);

    void showSelectedDishes(List<DishModel> dishes, Map<Integer, Integer> carts);

    void hideNewDishes();

    void showDishesFiltered(List<DishModel> dishes, Map<Integer, Integer> carts);

    void showDishes(List<DishModel> dishes, Map<Integer, Integer> carts);

    void hideDishes();

    void showDishesByQuantity(List<DishModel> dishes, Map<Integer, Integer> carts);

    void hideDishesByQuantity();

    void showDishesSorted(List<DishModel> dishes, Map<Integer, Integer> carts);

    void onRetry2();

    void showLoading();

    void hideLoading();

    void onRetry();

    void showOrders(List<OrderModel> orders);

    void hideProgress();

    void showOrder(OrderModel order);

    void hideOrder();

    void showOrdersEmpty();

    void showRatingLosupply(int count, RatingLosupplyModel rating);

    void onLoadMore();

    void showRatingResult(OrderRatingLosupplyModel ratingResult, DebouncedTextWatcher watcher);

    void showRetry();

    void showRatingApp();

    void showNoInternet();

    void showNews(BaseResponse<List<NewsSupplyModel>> news);

    void onSupplyCleared();

    void showMessage(String name, int eateryId);

    void showErrorMessage();

    void onReloadRequested();
}

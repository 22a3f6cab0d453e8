/*
 * View contract for a dish list screen. A presenter calls it to show dishes, recommended dishes, a
 * banner and the cart, and to update dish quantities and options. It also reports errors,
 * messages, loading and empty states.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.banner.BannerModel;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.losupply.DishModel;

public interface DishListView extends BaseMvpView
{
	void showEmptyCart();
	void showBanner(BannerModel model);
	void updateDishQuantity(DishModel model, int dishId, int quantity);
	void showDishes(List<? extends DishModel> dishes);
	void showErrorMessage(int key, String message);
	void hideLoading();
	void addDishToCart(DishModel dish);
	void showCart(CartModel cartModel);
	void showMessage(String error);
	void showRecommendedDishes(List<? extends DishModel> dishes);
	void onDishRemoved(DishModel dish);
	void updateDishOption(DishModel model, int cartDishId, int quantity);
   void hideEmptyState();
}

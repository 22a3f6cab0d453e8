/*
 * View contract that a presenter drives: it covers progress and loading, typed messages, warnings
 * and errors, the cart and its count, a dish list that can be replaced, cleared or edited one item
 * at a time by position, an empty state, orders and dish search results.
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.losupply.DishModel;

public interface DishCartView extends BaseView {
  void showProgress();

  void hideLoading();

  void showMessage(String message, int type);

  void showCart(CartModel cartModel);

  void showCartCount(int count);

  void showDishes(List<? extends DishModel> dishes);

  void clearDishes();

  void addDish(DishModel dishModel);

  void updateDishAt(DishModel dishModel, int dishQuantity, int position);

  void showEmpty();

  void setDishQuantity(DishModel dishModel, int quantity, int position);

  void removeDish(DishModel dishModel);

  void showOrders(List<? extends OrderModel> orders);

  void showError2(String msg);

  void showWarning(String msg);

  void showSearchResults(List<? extends DishModel> dishes);
}

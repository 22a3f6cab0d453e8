/*
 * Presenter for a dish list: it holds the selected group dish, the loaded dishes and the current
 * cart. onViewCreated loads the dishes of whatever group dish is set at that moment. onResume
 * takes the cart from CheckoutCache, or a new one, and pushes per-dish cart quantities to the view
 * by list position. onCreate subscribes to the event bus, where update, supplier-change and finish
 * events re-read the cart, reset it for a new supplier or hide loading.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;

public class DishListPresenter extends BasePresenter3<DishListView> implements
    DishListContract {
  /**
   * Positions in this list are the positions passed to view.updateDish, so it must match what the
   * view shows.
   */
  public List<DishModel> dishes = new ArrayList<>();
  public CartModel cart;
  public final RepositoryInterface repository = RepositoryInterface.getInstance();
  public GroupDishModel groupDish;

  public DishListPresenter(BaseView2 view) {
    super(view);
  }

  @Override
  public void onGroupDishSelected(GroupDishModel groupDish) {
    this.groupDish = groupDish;
  }

  private void setDishes(List<DishModel> dishes) {
    this.dishes = dishes;
    view.showDishes(dishes);

  }

  public void onDishSelected(DishModel dish) {
    // Only a null dish, or one whose eatery id is 0, reaches showLoading.
    if (dish != null && dish.getEateryId() != 0) {
      return;
    }
    view.showLoading();

  }

  /**
   * Replaces the cart, resets the checkout cache and reports quantity 0 for every listed dish.
   */
  public final void createCart() {
    cart = new CartModel();
    CheckoutCache.getInstance().reset();
    notifyDishesChanged();
  }

  public final void notifyDishesChanged() {
    // Null entries are skipped, but the index still advances, so positions stay aligned with the
    // list.
    for (int i = 0; i < dishes.size(); i++) {
      if (dishes.get(i) != null) {
        view.updateDish(dishes.get(i), i, 0);
      }
    }
  }

  public final void onSupplierChanged(DishModel dish) {
    // createCart runs first, so the cache is reset before the new supplier id is recorded.
    if (dish == null || dish.getEateryId() == 0) {
      return;
    }
    createCart();
    CheckoutCache.getInstance().selectSupplier(dish.getEateryId());
    if (dishes.contains(dish)) {
      this.onDishSelected(dish);
    } else {
      view.showDishes(dishes);
      refreshCartDishes();
    }
  }

  private void onEvent(Event event) {
    String key = event.getKey();
    switch (key) {
      case "DISH_UPDATED":
        // The value is cast to String and compared against a fixed marker. Only a match re-reads
        // the cart through onResume.
        String value = (String) ((ValueEvent) event).getValue();
        if (value.equals("DISH_UPDATED_VALUE")) {
          onResume();
        }
        break;
      case "SUPPLIER_CHANGED":
        DishModel dish = (DishModel) ((ValueEvent) event).getValue();
        if (dish != null) {
          onSupplierChanged(dish);
        }
        break;
      case "FINISH_SELECT_DISH_FRAGMENT":
        view.hideLoading();
        break;
    }
  }

  public final void updateDishQuantity(DishModel model, List<DishModel> items) {
    // Sums the quantities of every item sharing the model's id. For example, two cart entries for
    // id 5 with 2 and 3 give 5. Only the first listed dish with that id is updated. If none
    // matches, nothing happens.
    int quantity = 0;
    for (DishModel dish : items) {
      if (dish.getId() == model.getId()) {
        quantity += dish.getQuantity();
      }
    }

    int i = 0;
    for (DishModel dish : dishes) {
      if (model.getId() == dish.getId()) {
        view.updateDish(dish, i, quantity);
        return;
      }
      i++;
    }
  }

  public final void refreshCartDishes() {
    // cart must be non-null here, which onResume and createCart ensure. Only dishes present in the
    // cart are updated, and a dish appearing twice in the cart is updated twice with the same
    // total.
    if (cart.getDishes() != null) {
      for (DishModel dish : cart.getDishes()) {
        updateDishQuantity(dish, cart.getDishes());
      }
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // onEvent is subscribed each time onCreate runs, and the subscription is kept in disposables.
    disposables.b(EventBus.getInstance().subscribe(DishListPresenter.this::onEvent));
  }

  @Override
  public void onResume() {
    super.onResume();
    // Falls back to an empty cart when the cache holds none, so refreshCartDishes never sees null.
    cart = CheckoutCache.getInstance().getCart();
    if (cart == null) {
      cart = new CartModel();
    }
    refreshCartDishes();
  }

  public final void loadDishes() {
    // A successful load replaces dishes and shows them. Errors are only printed, so the previous
    // list stays in place.
    addDisposable(repository.getDishesByGroupDish(groupDish, false)
        .g(Schedulers.applySchedulers())
        .subscribe(
            dishes -> setDishes(dishes),
            e -> e.printStackTrace()
        ));
  }

  @Override
  public void onViewCreated() {
    super.onViewCreated();
    // The group name is passed to showError7 only when both the group and its name are set.
    // Loading runs either way.
    if (groupDish != null && groupDish.getName() != null) {
      view.showError7(groupDish.getName());
    }
    loadDishes();
  }
}

/*
 * Drives a dish-selection screen. It keeps the shown dishes, the selected group and a cart.
 * Loading runs in a chain: onResume calls loadDishes, whose result, success or error, leads to
 * loadGroupDishes, then onDishesLoaded, then refreshCart. refreshCart redraws quantities, shows
 * the cart and may fetch LoSupply orders. Each cart change is written back to CheckoutCache,
 * announced through EventPublisher and shown on the view. EventBus events, subscribed in onStart,
 * feed back into refreshCart and selectSupplier.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.losupply.PromotionCampaigns;
import lozi.loship_merchant.models.redirect.TypeApi;

public class SelectDishPresenter2 extends BasePresenter3<SelectDishView2> implements SelectDishActions {

  /**
   * The list currently on screen. The index passed to showDishQuantity is a position in this list,
   * and onDishesLoaded replaces it wholesale.
   */
  public List<DishModel> dishes = new ArrayList();
  public GroupDishModel group;
  /**
   * The cart stays null until refreshCart, resetCart or addDishWithPromotion sets it. Methods such
   * as addDishToCart, decreaseDishQuantity and syncCartItem use it without a check, so one of
   * those three must run first.
   */
  public CartModel cart;
  public final DataRepository dishRepository;
  public final TypeApi apiType;

  public SelectDishPresenter2(SelectDishView2 _view) {
    super(_view);
    dishRepository = DataRepository.getInstanceFromCompanion();
    // The API type is read once at construction. loadPrivateDishes uses this stored value, so a
    // later change in preferences does not reach this presenter.
    apiType = LoshipPreferences.requireInstance().getTypeApi();
  }

  @Override
  public void setGroup(GroupDishModel group) {
    this.group = group;
  }

  // ------  Bind data  ------ //

  @Override
  public void refreshCart() {
    // The cart is always taken from CheckoutCache, so changes made by other screens appear here.
    // Quantities are redrawn from this cart before it is shown, and the LoSupply orders are
    // requested last.
    this.cart = CheckoutCache.getInstance().getCart();
    if (this.cart == null) {
      this.cart = new CartModel();
    }
    refreshQuantities();
    this.view.showCart(this.cart);
    loadPrivateDishes();
  }

  @Override
  public void loadEateryId() {
    int id = LoshipPreferences.requireInstance().getEateryId();
    this.view.showEateryId(id);
  }

  @Override
  public void openWithCurrentEatery(String value) {
    // Nothing is opened when value is null or no eatery is stored.
    if (value != null && LoshipPreferences.requireInstance().getEatery() != null) {
      EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
      this.view.openWithEatery(value, eatery.getId());
    }
  }

  // ------  Listen event  ------ //

  @Override
  public void onStart() {
    super.onStart();
    // The subscription goes into disposables, so it is released together with the presenter's
    // other subscriptions.
    disposables.add(EventBus.getInstance().subscribe(this::onEvent));
  }

  //------  Menu events  ------ //
  @Override
  public void onDishQuantityUpdated(DishModel dish, PromotionCampaigns promotionCampaigns) {
    // Only the list row is redrawn here; the cart is not changed.
    if (cart.getDishes() == null || dishes == null) {
      return;
    }

    updateDishQuantity(dish, promotionCampaigns);
  }

  @Override
  public void clearDishQuantity(DishModel dish) {
    // An eatery id of 0 is rejected with an error, as in addDishToCart and decreaseDishQuantity.
    if (dish.getEateryId() == 0) {
      this.view.showInvalidDishError();
      return;
    }
    // Cart entries are copies, so the entry is found by id.
    cart.removeDish(dish);
    // The passed dish is zeroed after it is removed. syncCartItem then stores the cart, publishes
    // the change and shows it.
    dish.setQuantity(0);
    syncCartItem(dish);
  }

  @Override
  public void onReviewOrderClicked() {
    // The review step is published only when the cart holds at least one dish.
    if (cart.getDishes().size() > 0) {
      EventPublisher.publishReviewOrderStep();
    }
  }

  @Override
  public void addDishToCart(DishModel dish) {
    if (dish == null || dish.getEateryId() == 0) {
      this.view.showInvalidDishError();
      return;
    }

    // DishModel's equals decides whether the dish is new. A new dish is added as a clone with no
    // customs and quantity 1. Otherwise each cart entry with the same id goes up by one; for
    // example, entry id 7 at quantity 2 becomes 3.
    int index = this.cart.getDishes().indexOf(dish);
    if (index == -1) {
      DishModel copy = dish.clone();
      copy.setCustoms(new ArrayList());
      copy.setQuantity(1);
      this.cart.addDishWithMerging(copy);
    }
    if (index >= 0) {
      for (DishModel dishModel2 : cart.getDishes()) {
        if (dishModel2.getId() == dish.getId()) {
          dishModel2.setQuantity(dishModel2.getQuantity() + 1);
        }
      }
    }

    // Each add makes the dish's eatery the cart's supplier.
    cart.setSupplierId(dish.getEateryId());

    CheckoutCache.getInstance().setCart(cart);

    EventPublisher.publishDishUpdated();
    EventPublisher.publishSameScreenUpdate(dish.getId(), dish.getQuantity());

    this.view.showCart(this.cart);
  }

  @Override
  public void addDishWithPromotion(DishModel dish, PromotionCampaigns promotion) {
    // Only the clone receives the stock-limited quantity; the caller's dish keeps its own.
    DishModel clone = dish.clone();
    clone = limitQuantityByStock(clone, promotion);

    // The cart is replaced by the cached one. If the cache holds none, an empty one is used, as in
    // refreshCart.
    cart = CheckoutCache.getInstance().getCart();
    if (cart == null) {
      cart = new CartModel();
    }
    List<DishModel> cartDishes = cart.getDishes();
    // Finds the cart entry by id. A missing dish is added as a fresh clone with no customs. An
    // existing entry takes the limited quantity outright instead of adding to it: an entry at 2
    // with a promotion needing 5 and stock 10 becomes 5.
    int index = -1;
    for (int i = 0; i < cartDishes.size(); i++) {
      if (cartDishes.get(i).getId() == dish.getId()) {
        index = i;
        break;
      }
    }
    if (index == -1) {
      DishModel newDish = dish.clone();
      newDish.setCustoms(new ArrayList<>());
      newDish.setQuantity(clone.getQuantity());
      cart.addDishWithMerging(newDish);
    } else {
      cartDishes.get(index).setQuantity(clone.getQuantity());
      // The entry was changed in place; the list is then set back through setDishesWithMerging.
      cart.setDishesWithMerging(cartDishes);
    }
    // The original dish, not the clone, supplies the supplier id and the id in the recommend
    // event.
    syncCartItem(dish);
  }

  @Override
  public void removeDishFromCart(DishModel dishModel) {
    // A null dish or eatery id 0 returns silently here, with no error shown.
    if (dishModel == null || dishModel.getEateryId() == 0) {
      return;
    }
    // remove dish from cart if exists
    if (!cart.removeDish(dishModel)) {
      return;
    }
    // update data
    CheckoutCache.getInstance().setCart(cart);

    // post event
    EventPublisher.publishDishUpdated();

    // update view
    this.view
        .showCart(this.cart);
  }

  @Override
  public void onSupplierChanged(DishModel dish) {
    if (dish == null) {
      return;
    }

    EventPublisher.publishSupplierChanged(dish);
  }

  @Override
  public void onDishDetailRequested(DishModel dish) {
    // Details are shown only for a dish already in the cart, and only once the cart exists.
    if (this.cart == null || !this.cart.isDishExisted(dish)) {
      return;
    }
    this.view.showDishDetail(dish);
  }

  @Override
  public void decreaseDishQuantity(DishModel _dishModel) {
    if (_dishModel == null || _dishModel.getEateryId() == 0) {
      this.view.showInvalidDishError();
      return;
    }
    // Builds a new list. Entries with the dish's id lose one, and any entry left at 0 or below is
    // dropped, including entries of other dishes. For example, id 5 at 1 and id 9 at 3: decreasing
    // 5 leaves only id 9 at 3.
    List<DishModel> decreaseDishes = new ArrayList<>();
    for (DishModel dish : cart.getDishes()) {
      if (dish.getId() == _dishModel.getId()) {
        dish.setQuantity(dish.getQuantity() - 1);
      }
      if (dish.getQuantity() > 0) {
        decreaseDishes.add(dish);
      }
    }
    cart.setDishesWithMerging(decreaseDishes);

    cart.setSupplierId(_dishModel.getEateryId());

    CheckoutCache.getInstance().setCart(cart);

    EventPublisher.publishDishUpdated();
    EventPublisher.publishSameScreenUpdate(_dishModel.getId(), _dishModel.getQuantity());

    this.view.showCart(this.cart);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloading happens only after setGroup has supplied a group with a name.
    GroupDishModel group = this.group;
    if (group != null && group.getName() != null) {
      loadDishes(this.group);
    }
  }

  public void loadPrivateDishes() {
    // Only the PRIVATE API type requests LoSupply orders. For other types the orders part of the
    // view is left untouched.
    if (apiType == TypeApi.PRIVATE) {
      subscribe(DataRepository.getInstanceFromCompanion().getLoSupplyOrders(),
          orderModels -> onCartLoaded(orderModels), e -> onCartError(e));
    }
  }

  public final void resetCart() {
    // Clears both the local cart and the cached one, then draws every listed row at 0.
    this.cart = new CartModel();
    CheckoutCache.getInstance().reset();
    refreshDishes();
  }

  // Resets the shown quantity of every listed dish to zero.
  public final void refreshDishes() {
    for (int i = 0; i < dishes.size(); i++) {
      if (dishes.get(i) != null) {
        this.view.showDishQuantity(dishes.get(i), i, 0);
      }
    }
  }

  // Loads the dishes of the selected group.
  @Override
  public void loadGroupDishes() {
    this.view.showProgress();
    // onDishesLoaded stores the new list before calling refreshCart, so the quantities are drawn
    // against that list.
    addDisposable(this.dishRepository.getDishesByGroupDish(this.group, false).compose(SchedulerProvider.applySchedulers())
        .subscribe((dishModels) -> onDishesLoaded(dishModels), (t) -> onDishesError(t)));
  }

  public final void loadDishes(GroupDishModel group) {
    this.view.showProgress();
    // The boolean result goes to showGroupStatus. The group dishes then load whether this call
    // succeeds or fails, with false shown on failure.
    addDisposable(this.dishRepository.hasNewProduct(group).compose(SchedulerProvider.applySchedulers())
        .subscribe((isFavorite) -> onFavoriteSaved(isFavorite), (t) -> onFavoriteError(t)));
  }

  public final void syncCartItem(DishModel dish) {
    // Shared tail of the cart-changing methods: it stores the cart in CheckoutCache, publishes the
    // dish update and the recommend change, then shows the cart.
    cart.setSupplierId(dish.getEateryId());
    CheckoutCache.getInstance().setCart(cart);

    EventPublisher.publishDishUpdated();
    EventPublisher.publishRecommendChanged(dish.getId());

    this.view.showCart(this.cart);
  }

  public final void selectSupplier(DishModel dish) {
    if (dish == null || dish.getEateryId() == 0) return;
    // Switching supplier empties the cart first. If the dish is in the shown list, by equals, it
    // is added as the first item. Otherwise the list is redrawn with quantities taken from the
    // reset cart.
    resetCart();
    CheckoutCache.getInstance().selectSupplier(dish.getEateryId());

    if (dishes.contains(dish)) {
      addDishToCart(dish);
    } else {
      this.view.showDishes(dishes);
      refreshQuantities();
    }
  }

  /*
  Sau khi lấy sản phẩm từ giỏ hàng thì so sánh với các sản phẩm đang hiển thị trong container.
  Đối với sản phẩm có trong container cập nhật lại quantity == quantity trong cart
   */
  public final void updateQuantities(List<DishModel> dishesFromCart) {
    // index follows the loop, so it matches each dish's position in dishes. Quantities of all cart
    // entries sharing an id are summed: two entries of id 4 at 1 and 2 show 3. A dish that is not
    // in the cart shows 0.
    int index = 0;
    for (DishModel dish : dishes) {
      int dishQuantityInCart = 0;
      for (DishModel dishFromCart : dishesFromCart) {
        if (dishFromCart.getId() == dish.getId()) {
          dishQuantityInCart += dishFromCart.getQuantity();
        }
      }
      this.view.showDishQuantity(dish, index, dishQuantityInCart);
      index++;
    }
  }

  /**
   * Shows the promotion's required quantity on every listed row with the dish's id; the cart is
   * not touched.
   */
  public final void updateDishQuantity(DishModel dish, PromotionCampaigns promotionCampaigns) {
    if (dishes == null || dishes.isEmpty()) {
      return;
    }

    for (int i = 0; i < dishes.size(); i++) {
      if (dishes.get(i).getId() == dish.getId()) {
        this.view.showDishQuantity(dishes.get(i), i,
            promotionCampaigns.getRequireDishQuantity());
      }
    }
  }

  public final void refreshQuantities() {
    updateQuantities(cart.getDishes());
  }

  /**
   * When stock covers the requirement, the quantity is that requirement. Otherwise the
   * out-of-stock notice is shown and each of the dish's campaigns sets the quantity in turn, so
   * the last one decides. It sets its requirement if that fits in stock, else the stock count.
   * Example: stock 3, requirement 5, campaigns needing 2 then 4 gives 2, then 3. With no campaigns
   * the quantity is unchanged.
   */
  public final DishModel limitQuantityByStock(DishModel dish, PromotionCampaigns promotion) {
    int stockCount = dish.getWallet().getStockCount();
    int needPurchase = promotion.getRequireDishQuantity();
    List<PromotionCampaigns> promotionCampaigns = dish.getPromotionCampaigns();

    if (stockCount < needPurchase) {
      this.view.showOutOfStock(dish);
      for (int i = 0; i < promotionCampaigns.size(); i++) {
        if (promotionCampaigns.get(i).getRequireDishQuantity() <= stockCount) {
          dish.setQuantity(promotionCampaigns.get(i).getRequireDishQuantity());
        } else {
          dish.setQuantity(stockCount);
        }
      }
    } else {
      dish.setQuantity(needPurchase);
    }

    return dish;
  }

  // ------  Handler  ------ //

  private void onDishesLoaded(List dishes) throws Exception {
    this.view.hideProgress();
    // The list is replaced before refreshCart runs, so quantities are matched against the new
    // dishes.
    this.dishes = dishes;
    this.view.showDishes(dishes);
    refreshCart();
  }

  private void onDishesError(Throwable error) throws Exception {
    error.printStackTrace();
    this.view.hideProgress();
  }

  private void onCartLoaded(List orderModels) throws Exception {
    // Null or empty results show the empty state instead of the list.
    if (orderModels == null || orderModels.size() == 0) {
      this.view.showEmptyLoSupplyOrders();
      return;
    }
    this.view
        .showLoSupplyOrders(orderModels);
  }

  private void onCartError(Throwable error) throws Exception {
    this.view.showEmptyLoSupplyOrders();
    error.printStackTrace();
  }

  private void onFavoriteSaved(Boolean isFavorite) throws Exception {
    this.view.hideProgress();
    // group is used here without a check; onResume loads only when a named group is set.
    this.view.showGroupStatus(group.getName(), isFavorite);
    loadGroupDishes();
  }

  private void onFavoriteError(Throwable error) throws Exception {
    error.printStackTrace();
    this.view.hideProgress();
    this.view.showGroupStatus(group.getName(), false);
    loadGroupDishes();
  }

  /**
   * The value is cast according to the key. DISH_UPDATED carries a String, and only
   * DISH_UPDATED_VALUE refreshes the cart. SUPPLIER_CHANGED carries a DishModel, and a null one is
   * skipped. Other keys are ignored.
   */
  private void onEvent(Event _event) throws Exception {
    switch (_event.getKey()) {
      case "DISH_UPDATED":
        String dishEventValue = ((String) ((ValueEvent) _event).getValue());
        if (dishEventValue.equals("DISH_UPDATED_VALUE")) {
          refreshCart();
        }
        break;
      case "SUPPLIER_CHANGED":
        DishModel dishModel = ((DishModel) ((ValueEvent) _event).getValue());
        if (dishModel != null) {
          selectSupplier(dishModel);
        }
        break;
      case "FINISH_SELECT_DISH_FRAGMENT":
        this.view.finishScreen();
        break;
    }
  }
}

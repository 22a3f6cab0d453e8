/*
 * Presenter for a cart dish-picking screen: showGroups checks each group for new products, then
 * loads its dishes, stamps cart quantities on them and hands the grouped lists and two LiveData
 * streams to the view. The add, remove and click handlers edit a cart taken from the field or from
 * CheckoutCache. updateCart then writes that cart back to the cache, publishes a recommend-changed
 * event and redraws. EventBus subscriptions made in onViewReady and showEmpty close the screen,
 * reload the cart or switch supplier. The static helpers take the presenter explicitly and serve
 * as the stream callbacks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import io.reactivex.disposables.Disposable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;

public final class CartDishListPresenter extends BasePresenter3<DishListView3> implements GroupDishView2 {

    public final DataRepository repository = DataRepository.Companion.getInstance();
    public LifecycleOwner lifecycleOwner;
    public CartModel cart;
    public List<? extends GroupDishModel> groupDishes;

    /**
     * Keyed by each group's position in the list given to showGroups. Only groups whose loaded
     * list is non-empty get an entry, and showGroups replaces the map.
     */
    public HashMap<Integer, Pair<GroupDishModel, List<DishModel>>> dishesByGroup = new HashMap<>();
    /**
     * Flat list of the dishes from every loaded group, appended in the order the load responses
     * arrive.
     */
    public List<DishModel> dishes = new ArrayList<>();

    /**
     * Both streams are handed to the view in showGroupDishes, and each setValue emits a single
     * dish.
     */
    public final MutableLiveData<DishModel> selectedDishes = new MutableLiveData<>();
    public final MutableLiveData<DishModel> pendingDishes = new MutableLiveData<>();

    public CartDishListPresenter(DishListView3 view) {
        super(view);
    }


    @Override
    public void onViewReady() {
        super.onViewReady();
        addDisposable(
                EventBus.getInstance()
                        .subscribe(event -> onFinishEvent(this, event))
        );
    }

    /**
     * Quantities already stamped on the loaded dishes are not reset here, so fillDishStreams
     * re-emits them as they stand.
     */
    public final void clearCart() {
        cart = new CartModel();
        CheckoutCache.getInstance().reset();
        fillDishStreams();
    }

    public final void fillDishStreams() {
        for (Map.Entry<Integer, Pair<GroupDishModel, List<DishModel>>> entry : dishesByGroup.entrySet()) {
            List<DishModel> dishList = entry.getValue().getSecond();
            // A group's list may be null, so it is skipped.
            if (dishList == null) continue;
            for (int i = 0; i < dishList.size(); i++) {
                pendingDishes.setValue(dishList.get(i));
                selectedDishes.setValue(dishList.get(i));
            }
        }
    }

    public final void checkNewProducts(GroupDishModel groupDishModel, int groupIndex) {
        view.showLoading();
        // showLoading is paired with hideLoading in both callbacks. Either way the group's dishes
        // are then loaded, so a failed check still shows the group.
        Disposable s = repository.hasNewProduct(groupDishModel)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(status -> onNewProductChecked(this, groupDishModel, groupIndex, status), err -> onNewProductError(this, groupDishModel, groupIndex, err));
        addDisposable(s);
    }

    public final void loadDishes(GroupDishModel groupDishModel, int groupIndex) {
        Disposable s = repository.getDishesByGroupDish(groupDishModel, false)
                .map(
                    list -> applyCartQuantitiesAndReturn(this, list)
        )
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(lst -> onDishesLoaded(this, groupIndex, groupDishModel, lst), err -> onDishesError(this, err));
        addDisposable(s);
    }

    /**
     * Matches by id and mutates the list in place. For example, with cart {7:3} the list [7(qty
     * 0), 9(qty 2)] becomes [7(3), 9(2)]. Dishes not in the cart keep their current quantity.
     */
    public final List<DishModel> applyCartQuantities(List<? extends DishModel> list) {
        for (DishModel d : cart.getDishes()) {
            for (DishModel item : list) {
                if (d.getId() == item.getId()) {
                    item.setQuantity(d.getQuantity());
                }
            }
        }
        return (List<DishModel>) list;
    }

    /**
     * Maps id to cart quantity, but only for dishes present in the loaded list. It is empty when
     * nothing is loaded, and a duplicate cart id overwrites the earlier entry.
     */
    public final Map<Integer, Integer> getCartQuantities() {
        Map<Integer, Integer> map = new HashMap<>();
        List<DishModel> dishList = dishes;
        if(dishList == null || dishList.isEmpty()){
            return map;
        }
        List<DishModel> cartDishes = cart == null ? null : cart.getDishes();
        // A null field cart, or a cart with no dish list, falls back to the cached cart.
        if (cartDishes == null) {
            cartDishes = CheckoutCache.getInstance().getCart().getDishes();
        }
        for (DishModel item : cartDishes) {
            for (DishModel d : dishList) {
                if (item.getId() == d.getId()) {
                    map.put(item.getId(), item.getQuantity());
                }
            }
        }
        return map;
    }

    /**
     * Never leaves cart null: the cached cart is used, or else a new empty one.
     */
    public final void loadCart() {
        cart = CheckoutCache.getInstance().getCart();
        if (cart == null) {
            cart = new CartModel();
        }
        if (cart != null && view != null) {
            view.showCart(cart);
        }
    }

    /**
     * Returns 0 for dishes that are not loaded or not in the cart.
     */
    public final int getQuantityInCart(int id) {
        Integer q = getCartQuantities().get(id);
        return q == null ? 0 : q;
    }

    @Override
    public void showGroups(List<? extends GroupDishModel> listGroupDishes, LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        groupDishes = listGroupDishes;
        // Both collections are reset before any load starts, so results from the new round of
        // loads are not mixed with the previous grouping.
        dishes = new ArrayList<>();
        dishesByGroup = new HashMap<>();
        int index = 0;
        for (Object item : listGroupDishes) {
            // Indices 0..n-1 are passed along and become the keys of dishesByGroup.
            checkNewProducts((GroupDishModel)item, index++);
        }
    }

    @Override
    public void showEmpty() {
        // Each call adds another cart-event subscription.
        addDisposable(
                EventBus.getInstance()
                        .subscribe(event -> onCartEvent(this, event))
        );
    }

    @Override
    public void showMessage(String message) {
        // Nothing is shown without a message and a stored eatery.
        if(message == null || LoshipPreferences.requireInstance().getEatery() == null){
            return;
        }
        EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
        view.showMessage(message, eatery.getId());
    }

    @Override
    public void onDishAdded(DishModel dish) {
        
        // A dish with eatery id 0 is rejected with the missing-supplier prompt and does not touch
        // the cart.
        if (dish.getEateryId() == 0) {
            if (view != null) {
                view.showMissingSupplier();
            }
            return;
        }

        // The cache cart is not stored in the field here; updateCart assigns it when the field is
        // null.
        CartModel _cart = this.cart != null ? this.cart : CheckoutCache.getInstance().getCart();
        List<DishModel> dishList = _cart.getDishes();
        int index = -1;
        for (int i = 0; i < dishList.size(); i++) {
            if (dishList.get(i).getId() == dish.getId()) {
                index = i;
                break;
            }
        }

        // A new dish enters the cart as a clone with no customs and quantity 1; an existing one
        // goes up by one, e.g. 2 to 3.
        if (index == -1) {
            DishModel item = dish.clone();
            item.setCustoms(new ArrayList<>());
            item.setQuantity(1);
            _cart.addDishWithMerging(item);
        }

        if (index >= 0) {
            DishModel item = dishList.get(index);
            item.setQuantity(item.getQuantity() + 1);
            _cart.setDishesWithMerging(dishList);
        }

        updateCart(dish);
    }

    @Override
    public void onDishRemoved(DishModel dish) {

        CartModel _cart = this.cart != null ? this.cart : CheckoutCache.getInstance().getCart();

        if (_cart != null) {
            // Decrements the matching dish and rebuilds the list without entries at zero or below.
            // For example, qty 1 becomes 0 and the dish is dropped.
            List<DishModel> list = new ArrayList<>();
            for (DishModel item : _cart.getDishes()) {
                if (item.getId() == dish.getId()) {
                    item.setQuantity(item.getQuantity() - 1);
                }
                if (item.getQuantity() > 0) {
                    list.add(item);
                }
            }
            _cart.setDishesWithMerging(list);
        }

        updateCart(dish);
    }

    /**
     * The cart's supplier id is taken from the last dish changed, then the cart is stored in the
     * cache and the view is redrawn.
     */
    public final void updateCart(DishModel dish) {

        if (cart == null) {
            cart = CheckoutCache.getInstance().getCart();
        }

        if (cart != null) {
            cart.setSupplierId(dish.getEateryId());
        }

        CheckoutCache.getInstance().setCart(cart);
        EventPublisher.publishRecommendChanged(dish.getId());


        if (cart != null && view != null) {
            view.showCart(cart);
        }

    }

    /**
     * Clears the cart and selects the dish's supplier. It then adds the dish once for each group
     * whose list contains it, by equals, and resyncs quantities after each add.
     */
    public final void onSupplierChanged(DishModel dish) {
        if (dish == null) {
            return;
        }
        clearCart();
        CheckoutCache.getInstance().selectSupplier(dish.getEateryId());
        for (Map.Entry<Integer, Pair<GroupDishModel, List<DishModel>>> entry : dishesByGroup.entrySet()) {
            List<DishModel> dishList = entry.getValue().getSecond();
            boolean isItemExist = dishList == null ? false : dishList.contains(dish);
            if (isItemExist) {
                onDishAdded(dish);
                refreshCartState();
            }
        }
    }

    /**
     * Each loaded dish takes its quantity from the cart entry with the same id, and the cart's
     * dish is emitted. Dishes absent from the cart are set to 0 and emitted themselves.
     */
    public final void syncDishQuantities() {
        for (DishModel v : dishes) {
            boolean shouldClear = true;
            if (cart != null) {
                if (cart.getDishes() != null) {
                    for (DishModel s : cart.getDishes()) {
                        if (s.getId() == v.getId()) {
                            v.setQuantity(s.getQuantity());
                            selectedDishes.setValue(s);
                            shouldClear = false;
                        }
                    }
                }
            }

            if (shouldClear) {
                v.setQuantity(0);
                selectedDishes.setValue(v);
            }
        }
    }

    @Override
    public void onDishEdited(DishModel dish) {
        EventPublisher.publishSupplierChanged(dish);
    }

    public final void refreshCartState() {
        // Needs both a cart dish list and a loaded dish list before syncing.
        if ((cart == null ? null : cart.getDishes()) == null) {
            return;
        }
        if (dishes == null) {
            return;
        }

        syncDishQuantities();
    }

    /** On resume the screen (re)loads the cart it edits, through onDishUpdated. */
    @Override
    public void onResume() {
        onDishUpdated();
    }

    /**
     * Reloads the cart before syncing, so quantities reflect the cached cart.
     */
    public void onDishUpdated() {
        loadCart();
        refreshCartState();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public static final void onNewProductChecked(CartDishListPresenter presenter, GroupDishModel groupDishModel, int groupIndex, Boolean status) {
        presenter.view.hideLoading();
        // A null status is stored as false.
        groupDishModel.setHaveNewProduct(status != null ? status : false);
        presenter.loadDishes(groupDishModel, groupIndex);
    }

    public static final void onNewProductError(CartDishListPresenter presenter, GroupDishModel groupDishModel, int groupIndex, Throwable err) {
        err.printStackTrace();
        presenter.view.hideLoading();
        presenter.loadDishes(groupDishModel, groupIndex);
    }


    public static final void onDishesLoaded(CartDishListPresenter presenter, int groupIndex, GroupDishModel groupDishModel, List<DishModel> list) {
        // Appending an empty list changes nothing; in that case the view shows the empty state and
        // no group entry is added.
        presenter.dishes.addAll(list);
        presenter.view.hideLoading();
        if (list.isEmpty()) {
            presenter.view.showEmptyDishes();
        } else {
            presenter.dishesByGroup.put(groupIndex, new Pair<>(groupDishModel, list));
            // The whole map is passed on each load, not only the group that just arrived.
            presenter.view.showGroupDishes(
                    groupDishModel.getId(),
                    presenter.dishesByGroup,
                    presenter.lifecycleOwner,
                    presenter.selectedDishes,
                    presenter.pendingDishes
            );
        }
    }

    public static final void onDishesError(CartDishListPresenter presenter, Throwable err) {
        err.printStackTrace();
        presenter.view.hideLoading();
    }

    public static final List applyCartQuantitiesAndReturn(CartDishListPresenter presenter, List list) {
        presenter.applyCartQuantities(list);
        return list;
    }

    /**
     * Handles three keys and ignores all others, including a null key.
     */
    public static final void onCartEvent(CartDishListPresenter presenter, Event event) {
        String key = event.getKey();
        if (key == null) {
            return;
        }
        switch (key) {
            case "DISH_UPDATED":
                presenter.onDishUpdated();
                break;

            case "SUPPLIER_CHANGED":
                // SUPPLIER_CHANGED and DISH_UPDATED_RECOMMEND events are cast to ValueEvent to
                // read their payload.
                DishModel d = (DishModel) ((ValueEvent) event).getValue();
                if (d == null) {
                    return;
                }
                presenter.onSupplierChanged(d);
                break;

            case "DISH_UPDATED_RECOMMEND":
                presenter.loadCart();
                // The cart is reloaded first, so getQuantityInCart reads the current cached cart.
                // postValue lets the update be sent from a non-main thread.
                Integer id = (Integer) ((ValueEvent) event).getValue();
                for (DishModel item : presenter.dishes) {
                    if (id != null && item.getId() == id) {
                        item.setQuantity(presenter.getQuantityInCart(id));
                        presenter.selectedDishes.postValue(item);
                    }
                }
                break;
        }
    }

    public static final void onFinishEvent(CartDishListPresenter presenter, Event event) {
        String key = event.getKey();
        if (key == null) {
            return;
        }
        switch (key) {
            // Both keys close the screen.
            case "FINISH_SELECT_DISH_FRAGMENT":
                presenter.view.closeScreen();
                break;

            case "BACK_TO_LOSUPPLY_FRAGMENT":
                presenter.view.closeScreen();
                break;
        }
    }


    @Override
    public void onDishClicked(DishModel dish) {
        // The same supplier check as onDishAdded applies.
        if (dish.getEateryId() == 0) {
            if (view != null) {
                view.showMissingSupplier();
            }
            return;
        }

        CartModel _cart = cart != null ? cart : CheckoutCache.getInstance().getCart();
        List<DishModel> dishList = _cart.getDishes();
        int index = -1;
        for (int i = 0; i < dishList.size(); i++) {
            if (dishList.get(i).getId() == dish.getId()) {
                index = i;
                break;
            }
        }

        // Sets the clicked dish's absolute quantity rather than incrementing. Below 1 the dish is
        // removed. A dish not already in the cart is not added, but updateCart still runs.
        if (index >= 0) {
            dishList.get(index).setQuantity(dish.getQuantity());

            if (dishList.get(index).getQuantity() < 1) {
                _cart.removeDish(dishList.get(index));
            } else {
                _cart.setDishesWithMerging(dishList);
            }
        }

        updateCart(dish);

    }

    /**
     * Stamps cart quantities onto the list and returns that same list.
     */
    public static List applyCartQuantitiesTo(CartDishListPresenter presenter, List list) {
        applyCartQuantitiesAndReturn(presenter, list);
        return list;
    }

}

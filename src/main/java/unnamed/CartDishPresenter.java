/*
 * Loads a dish list from one of four repository calls, shows it on the view, and keeps each row's
 * displayed quantity in step with the cart held in CheckoutCache. Cart edits (add one, set by
 * promotion, take one off, remove) change the cart field or the cached cart. saveCart then writes
 * the cart back to the cache, publishes update events and pushes the cart to the view. The dishes
 * list and the cart field are shared state, and quantities are redrawn only once both exist.
 * onCartChanged, run on resume, loads the cart, and event-bus messages subscribed in hideLoading
 * lead back into onCartChanged and onSupplierChanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.losupply.PromotionCampaigns;

/**
 * Presenter for the dish list and the cart built from it.
 */

public final class CartDishPresenter extends BasePresenter3<CartView2> implements DishPromotionView {

    /**
     * Last non-empty list received from a loader; a dish's index in it is the position passed to
     * every view row call. Null until a load returns data.
     */
    public List<? extends DishModel> dishes;
    public final CartView2 view;
    public EateryService cartService;
    public final DataRepository apiService;
    /**
     * Working cart: taken from CheckoutCache by onCartChanged, or replaced with an empty one by
     * resetCart. Null until one of those runs.
     */
    public CartModel cart;

    public CartDishPresenter(CartView2 view) {
        super(view);
        this.view = view;
        cartService = ApiClient2.createService(EateryService.class);
        apiService = DataRepository.Companion.getInstance();
    }

    /**
     * Runs exactly one loader, checking the flags in order dish, price, unit, and loading eatery
     * dishes when all are false. For example (false, true, true) loads promotions only.
     */
    @Override
    public void updateButtonsState(boolean isUpdateDishButtonState, boolean isUpdatePriceButtonState, boolean isUpdateUnitButtonState) {
        if (isUpdateDishButtonState) {
            loadDishes();
        } else if (isUpdatePriceButtonState) {
            loadPromotions();
        } else if (isUpdateUnitButtonState) {
            loadUnits();
        } else {
            loadSuppliers();
        }


    }

    public final void loadPromotions() {
        // Fetches on the io scheduler and delivers on the main thread. The progress indicator is
        // hidden on both success and error. An empty result leaves the previous dishes and screen
        // as they were.
        addDisposable(apiService.getNewLoSupplyItems()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(dishes -> {
                    if (view != null) view.hideProgress();
                    if (!dishes.isEmpty()) {
                        this.dishes = dishes;
                        if (view != null) view.showDishes(dishes);
                        refreshCartState();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (view != null) view.hideProgress();
                }));
    }

    public final void loadDishes() {
        addDisposable(apiService.getRequiredDishQuantity()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(response -> {
                    if (view != null) view.hideProgress();
                    // Unchecked cast of the response payload; null or empty data keeps the
                    // previous list.
                    final List<? extends DishModel> dishListResponse = (List<? extends DishModel>) response.getData();
                    if (dishListResponse != null && !dishListResponse.isEmpty()) {
                        dishes = dishListResponse;
                        if (view != null) view.showDishes(dishes);
                        refreshCartState();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (view != null) view.hideProgress();
                }));
    }

    public final void loadSuppliers() {
        // Same flow as loadDishes, fed by the eatery dish call.
        addDisposable(apiService.getEateryDishes()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(response -> {
                    if (view != null) view.hideProgress();
                    final List<? extends DishModel> dishListResponse = (List<? extends DishModel>) response.getData();
                    if (dishListResponse != null && !dishListResponse.isEmpty()) {
                        dishes = dishListResponse;
                        if (view != null) view.showDishes(dishes);
                        refreshCartState();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (view != null) view.hideProgress();
                }));
    }

    public final void loadUnits() {
        // Same flow as loadPromotions, fed by the upcoming-items call, which emits the list
        // directly.
        addDisposable(apiService.getUpComingLoSupplyItems()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(dishes -> {
                    if (view != null) view.hideProgress();
                    if (!dishes.isEmpty()) {
                        this.dishes = dishes;
                        if (view != null) view.showDishes(dishes);
                        refreshCartState();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    if (view != null) view.hideProgress();
                }));
    }

    @Override
    public void hideLoading() {
        // A DISH_UPDATED message reloads the cart only when its value is the string
        // "DISH_UPDATED_VALUE". A SUPPLIER_CHANGED message must carry a DishModel, which goes to
        // onSupplierChanged. Both branches cast the event to ValueEvent. The subscription lives
        // until disposed with the presenter's other disposables.
        addDisposable(EventBus.getInstance().subscribe(event -> {
            String key = event.getKey();
            if ("DISH_UPDATED".equals(key)) {
                if ("DISH_UPDATED_VALUE".equals(((ValueEvent) event).getValue())) {
                    onCartChanged();
                }
            } else if ("SUPPLIER_CHANGED".equals(key)) {
                DishModel dish = (DishModel) ((ValueEvent) event).getValue();
                if (dish != null) {
                    onSupplierChanged(dish);
                }
            }
        }));
    }

    /** On resume the screen (re)loads the cart it edits, through onCartChanged. */
    @Override
    public void onResume() {
        onCartChanged();
    }

    /**
     * Uses view without a null check, so the view must be attached. After this call, cart
     * is never null.
     */
    @Override
    public void onCartChanged() {
        // Falls back to an empty CartModel, so from here on the cart field is set.
        cart = CheckoutCache.getInstance().getCart();
        if (cart == null) {
            cart = new CartModel();
        }
        // Row quantities are refreshed before the view gets the cart object.
        refreshCartState();
        view.onCartUpdated(cart);
    }

    /**
     * Switching supplier throws away the whole cart and zeroes every row. It then selects the
     * dish's eatery in the cache and, if the dish is in the loaded list, adds one unit of it.
     */
    public final void onSupplierChanged(DishModel dishModel) {
        if (dishModel == null) {
            return;
        }

        // Clear the cart and the checkout cache.
        resetCart();

        CheckoutCache checkoutCache = CheckoutCache.getInstance();
        checkoutCache.selectSupplier(dishModel.getEateryId());

        // contains uses equals, whereas the other lookups in this class compare ids.
        if (dishes != null && dishes.contains(dishModel)) {
            // onDishAdded already saves and publishes; refreshCartState then redraws the row
            // quantities from the new cart.
            onDishAdded(dishModel);
            refreshCartState();
        }
    }

    /**
     * Falls back to the cached cart when the field is null and stamps it with the edited dish's
     * eatery id. It then writes the cart to the cache, even when it is still null, publishes
     * dish-updated and recommend-changed (with the dish id) events, and shows the cart.
     */
    public final void saveCart(DishModel dish) {
        if (cart == null) {
            cart = CheckoutCache.getInstance().getCart();
        }
        if (cart != null) {
            cart.setSupplierId(dish.getEateryId());
        }
        CheckoutCache.getInstance().setCart(cart);
        EventPublisher.publishDishUpdated();
        EventPublisher.publishRecommendChanged(dish.getId());

        if (cart != null) {
            if (view != null) {
                view.onCartUpdated(cart);
            }
        }
    }

    /**
     * Order matters: a new empty cart, then a cache reset, then every visible row set to 0.
     */
    public final void resetCart() {
        cart = new CartModel();
        CheckoutCache.getInstance().reset();
        bindDishes();
    }

    /**
     * Requires view whenever dishes is non-null.
     */
    public final void bindDishes() {
        // Passes quantity 0 for every row, whatever the cart holds.
        if (dishes != null) {
            for (int i = 0; i < dishes.size(); i++) {
                view.onDishQuantityChanged(dishes.get(i), i, 0);
            }
        }
    }

    /**
     * Quantities are redrawn only when both the cart's dish list and the loaded dishes exist;
     * otherwise the rows keep their current values.
     */
    public final void refreshCartState() {
        if ((cart != null ? cart.getDishes() : null) == null) {
            return;
        }

        if (dishes == null) {
            return;
        }

        refreshDishQuantities();
    }


    /**
     * For each loaded dish at position i, collects the cart entries with the same id and shows the
     * first one's quantity, or 0 if none match. For example, with dishes [A(id 5), B(id 7)] and
     * one cart entry with id 7 and quantity 3, the view gets (A, 0, 0) and (B, 1, 3). When several
     * cart entries share an id, only the first one's quantity is shown.
     */
    public final void refreshDishQuantities() {
        int i = 0;

        if (dishes != null) {
            for (DishModel dish : dishes) {
                List<DishModel> cartDishes = null;
                List<DishModel> allCartDishes = cart != null ? cart.getDishes() : null;
                if (allCartDishes != null) {
                    cartDishes = new ArrayList<>();
                    for (DishModel cartDish : allCartDishes) {
                        if (dish.getId() == cartDish.getId()) {
                            cartDishes.add(cartDish);
                        }
                    }
                }
                if (cartDishes != null && !cartDishes.isEmpty()) {
                    if (view != null) {
                        view.onDishQuantityChanged(dish, i, cartDishes.get(0).getQuantity());
                    }
                } else {
                    if (view != null) {
                        view.onDishQuantityChanged(dish, i, 0);
                    }
                }
                i++;
            }
        }

    }


    /**
     * Every row whose id matches gets onDishInserted with the promotion's required quantity. That
     * number can differ from the quantity applyPromotionQuantity actually put in the cart.
     */
    public final void notifyPromotionApplied(DishModel dish, PromotionCampaigns promotion) {
        if (dishes != null) {
            int position = 0;
            for (DishModel currentDish : dishes) {
                if (currentDish.getId() == dish.getId()) {
                    if (view != null) {
                        view.onDishInserted(currentDish, position, promotion.getRequireDishQuantity());
                    }
                }
                position++;
            }
        }
    }

    /**
     * Like onDishAdded, but the quantity comes from applyPromotionQuantity. It is computed on a
     * clone of the dish, so this step does not call setQuantity on the passed dish.
     */
    @Override
    public void showPromotion(DishModel dish, PromotionCampaigns promotion) {
        // 1-Synchronize
        DishModel tempDish = dish.clone();
        tempDish = applyPromotionQuantity(tempDish, promotion);
        //2. Add to cart
        CartModel cart = this.cart != null ? this.cart : CheckoutCache.getInstance().getCart();
        // With no cart in the field or in the cache, nothing is changed or saved.
        if (cart == null) return;

        boolean isExist = false;
        List<DishModel> cartDishes = cart.getDishes();

        int index = -1;
        // Finds the first cart entry with the same id.
        for (int i = 0; i < cartDishes.size(); i++) {
            DishModel d = cartDishes.get(i);
            if (d.getId() == dish.getId()) {
                isExist = true;
                index = i;
                break;
            }
        }

        if (!isExist) {
            // Case dish has not been added to cart
            // Add default dish into cart
            DishModel addDish = dish.clone();
            addDish.setCustoms(new ArrayList<>());
            addDish.setQuantity(tempDish.getQuantity());
            // New entry: a clone with no customs and the computed quantity.
            cart.addDishWithMerging(addDish);
        }

        if (index >= 0) {
            // Already in cart, set quantity
            DishModel d = cartDishes.get(index);
            // Existing entry: its quantity is overwritten with the computed one, not added to.
            d.setQuantity(tempDish.getQuantity());
            cart.setDishesWithMerging(cartDishes);
        }
        // 3. Saved
        saveCart(dish);
        // Runs after saveCart, so the row update follows the published cart.
        notifyPromotionApplied(dish, promotion);

    }

    /**
     * Uses the dish wallet's stock count. When stock covers the promotion's requirement, the
     * quantity is exactly that requirement. Otherwise the max-stock dialog is shown and the loop
     * below picks the quantity.
     */
    public final DishModel applyPromotionQuantity(DishModel dish, PromotionCampaigns promotion) {

        int currentQuantity = dish.getWallet().getStockCount();
        int requireQuantity = promotion.getRequireDishQuantity();
        List<PromotionCampaigns> listPromotion = dish.getPromotionCampaigns();

        if (listPromotion.size() > 1) {
            // Sorts the dish's own promotion list in place by required quantity; lists of 0 or 1
            // items are left as they are.
            java.util.Collections.sort(listPromotion, new QuantityComparator<PromotionCampaigns>());
        }

        // Each loop pass overwrites the quantity, so only the last promotion in the sorted list
        // counts: its requirement if stock covers it, else the stock. For example, with stock 4, a
        // requirement of 6 and a sorted list [2, 6], pass 0 sets 2 and pass 1 sets 4, giving 4. An
        // empty list leaves the quantity unset here.
        if (currentQuantity < requireQuantity) {
            if (view != null) view.showMaxStockDialog(dish);

            for (int i = 0; i < listPromotion.size(); i++) {
                if (listPromotion.get(i).getRequireDishQuantity() <= currentQuantity) {
                    dish.setQuantity(listPromotion.get(i).getRequireDishQuantity());
                } else {
                    dish.setQuantity(currentQuantity);
                }
            }
        } else {
            dish.setQuantity(requireQuantity);
        }
        return dish;
    }

    /**
     * Adds one unit: a null dish shows the not-supported error. A dish not yet in the cart goes in
     * as a clone with quantity 1 and no customs. An existing entry, the first with the same id, is
     * incremented. The cart is then saved.
     */
    @Override
    public void onDishAdded(DishModel dish) {

        if (dish == null) {
            if (view != null) view.showNotSupportedError();
        } else {
            CartModel cart = this.cart != null ? this.cart : CheckoutCache.getInstance().getCart();
            if (cart == null) return;

            boolean isExist = false;
            List<DishModel> cartDishes = cart.getDishes();

            int index = -1;
            for (int i = 0; i < cartDishes.size(); i++) {
                DishModel d = cartDishes.get(i);
                if (d.getId() == dish.getId()) {
                    isExist = true;
                    index = i;
                    break;
                }
            }

            if (!isExist) {
                // Case dish has not been added to cart
                // Add default dish into cart
                DishModel addDish = dish.clone();
                addDish.setCustoms(new ArrayList<>());
                addDish.setQuantity(1);
                cart.addDishWithMerging(addDish);
            }

            if (index >= 0) {
                // Already in cart, increase quantity
                DishModel d = cartDishes.get(index);
                d.setQuantity(d.getQuantity() + 1);
                cart.setDishesWithMerging(cartDishes);
            }
            // saved here
            saveCart(dish);
        }

    }

    @Override
    public void onDishRemoved(DishModel dish) {
        // Ignores null dishes and id 0. Removal works only on the cart field, never the cached
        // cart. The cache, dish-updated event and view are touched only when removeDish returns
        // true. No recommend-changed event is published here.
        if (dish == null || dish.getId() == 0) {
            return;
        }
        if (Boolean.TRUE.equals(this.cart != null ? this.cart.removeDish(dish) : null)) {
            CheckoutCache.getInstance().setCart(cart);
            EventPublisher.publishDishUpdated();
            if (cart != null) {
                if (view != null) {
                    view.onCartUpdated(cart);
                }
            }
        }

    }

    /**
     * Takes one unit off. A null dish calls the view without a null check. A dish not in the cart
     * returns without saving. An entry that drops below 1 is removed from the cart: quantity 1
     * becomes 0 and the entry is removed, while 3 becomes 2 and is kept.
     */
    @Override
    public void onDishSelected(DishModel dish) {
        if (dish == null) {
            view.showNotSupportedError();
        } else {
            CartModel cart = this.cart != null ? this.cart : CheckoutCache.getInstance().getCart();
            if (cart == null) return;

            boolean isExisted = false;
            List<DishModel> cartDishes = cart.getDishes();
            int index = -1;
            for (int i = 0; i < cartDishes.size(); i++) {
                DishModel d = cartDishes.get(i);
                if (d.getId() == dish.getId()) {
                    isExisted = true;
                    index = i;
                    break;
                }
            }

            if (!isExisted) {
                return;
            }

            if (index >= 0) {
                DishModel d = cartDishes.get(index);
                d.setQuantity(d.getQuantity() - 1);
                if (cartDishes.get(index).getQuantity() < 1) {
                    cart.removeDish(cartDishes.get(index));
                } else {
                    cart.setDishesWithMerging(cartDishes);
                }
            }
            // saved here
            saveCart(dish);
        }
    }


    /**
     * Only asks the view to drop the row, and only when the cart field holds the dish; the cart
     * itself is not changed here.
     */
    @Override
    public void onDishUnselected(DishModel dish) {
        if (Boolean.TRUE.equals(this.cart != null ? this.cart.isDishExisted(dish) : null)) {

            if (view != null) {
                view.onRemoveDish(dish);
            }
        }
    }

    /**
     * Opens dish search for the eatery id stored in preferences; view is used without a null
     * check.
     */
    @Override
    public void showEmptyState() {
        int eateryId = LoshipPreferences.requireInstance().getEateryId();
        view.openSearchDish(eateryId);
    }

    /**
     * Publishes the dish as a supplier change; if that event reaches the hideLoading subscription,
     * it ends in onSupplierChanged.
     */
    @Override
    public void showDish(DishModel dish) {
        EventPublisher.publishSupplierChanged(dish);
    }

}

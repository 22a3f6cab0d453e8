/*
 * Presenter for a single dish screen that keeps the selected dish, fetches its detail, and pushes
 * it to a view that may be null at any time. setDish or setDishId stores a dish, and loadData
 * passes it to loadDish with the stored forceRefresh flag. A successful response replaces
 * selectedDish, starts a second request for the dish's group, and sends the dish, its cart
 * quantity and its rating images to the view. Both requests run through SchedulerProvider and are
 * registered with addDisposable. A SWITCH_MERCHANT event on the EventBus reloads the eatery name
 * and the dish.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.losupply.MerchantSupplyRatingImageModel;
import lozi.loship_merchant.models.response.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import kotlin.collections.CollectionsKt;

public final class DishDetailPresenter extends BasePresenter3<StockDishView> implements StockDishPresenter {
    /**
     * Read once at construction; getCartQuantity falls back to the cache's current cart when this
     * is null.
     */
    public CartModel cart = CheckoutCache.getInstance().getCart();
    public final DataRepository dataService = DataRepository.Companion.getInstance();
    /**
     * Set only by setDishId; setDish keeps whatever value was stored before.
     */
    public boolean forceRefresh;
    /**
     * Either a placeholder carrying only an id, set by setDishId, or a full model, set by setDish
     * or a successful load.
     */
    public DishModel selectedDish;
    /**
     * Holds a one-element list of the selected dish until loadGroupDishes replaces it with the
     * group's dishes.
     */
    public List<? extends DishModel> supplyItems;

    /**
     * A response whose data is null leaves all state and the view untouched. Otherwise the dish is
     * stored before getCartQuantity runs, so the quantity is looked up with the new id.
     */
    public static final void onDishLoaded(DishDetailPresenter presenter, BaseResponse response) {
        DishModel data = (DishModel) response.getData();
        if (data != null) {
            DishModel dish = data;
            presenter.selectedDish = dish;
            GroupDishModel groupDish = dish.getGroupDish();
            presenter.loadGroupDishes(groupDish);
            StockDishView view = presenter.view;
            if (view != null) {
                view.showDishDetail(dish, presenter.getCartQuantity());
            }
            StockDishView view2 = presenter.view;
            if (view2 != null) {
                view2.onDishDelete(dish);
            }
            Collection ratingImages = dish.getRatingImages();
            List list = null;
            // True only when the image list is non-null and non-empty; a null list and an empty
            // list both take the hideLoading branch.
            if (Intrinsics.areEqual(ratingImages == null ? null : Boolean.valueOf(!ratingImages.isEmpty()), Boolean.TRUE)) {
                StockDishView view3 = presenter.view;
                if (view3 != null) {
                    DishModel dishModel = presenter.selectedDish;
                    if (dishModel != null) {
                        List<MerchantSupplyRatingImageModel> ratingImages2 = dishModel.getRatingImages();
                        if (ratingImages2 != null) {
                            // toList gives the view its own list rather than the dish's.
                            list = CollectionsKt.toList(ratingImages2);
                        }
                    }
                    view3.showRatingImages(list == null ? CollectionsKt.emptyList() : list);
                }
            } else {
                StockDishView view4 = presenter.view;
                if (view4 != null) {
                    view4.hideLoading();
                }
            }
        }
    }

    /**
     * The error is only printed; selectedDish keeps its previous value.
     */
    public static final void onDishLoadFailed(DishDetailPresenter presenter, Throwable th) {
        th.printStackTrace();
        StockDishView view = presenter.view;
        if (view != null) {
            view.showLoading();
        }
    }

    public DishDetailPresenter(StockDishView stockDishView) {
        super(stockDishView);
    }

    @Override
    public void loadEateryName() {
        // requireInstance and getEatery are dereferenced without checks; only a null name is
        // skipped.
        String name = LoshipPreferences.requireInstance().getEatery().getName();
        if (name != null) {
            StockDishView view = this.view;
            if (view != null) {
                view.showError9(name);
            }
        }
    }

    @Override
    public void onDishSelected(DishModel supplyItem) {
        int id = supplyItem.getId();
        DishModel dishModel = this.selectedDish;
        Integer selectedId;
        if (dishModel == null) {
            selectedId = null;
        } else {
            selectedId = dishModel.getId();
        }
        // only another dish than the one shown is opened
        if (selectedId == null || id != selectedId.intValue()) {
            StockDishView view = this.view;
            if (view != null) {
                view.onDishEdit(supplyItem);
            }
        }
    }

    @Override
    public void notifyDishChanged(DishModel dishModel) {
        // Only publishes the model; no field of this presenter changes.
        EventPublisher.publishSupplierChanged(dishModel);
    }

    @Override
    public void setDish(DishModel dishModel) {
        this.selectedDish = dishModel;
        // Resets supplyItems so it matches the new dish until the group list arrives.
        this.supplyItems = CollectionsKt.listOf(dishModel);
        loadData();
    }

    @Override
    public void onRatingImageClick(int position) {
        StockDishView view = this.view;
        if (view != null) {
            DishModel dishModel = this.selectedDish;
            // The images are read from selectedDish at click time, so they reflect the last
            // successful load.
            List<MerchantSupplyRatingImageModel> ratingImages = dishModel != null ? dishModel.getRatingImages() : null;
            // With no dish or no images, CollectionsKt.emptyList() is passed with the same position.
            view.showRatingImageAt(ratingImages == null ? CollectionsKt.emptyList() : ratingImages, position);
        }
    }

    @Override
    public void loadData() {
        loadDish(this.forceRefresh);
    }

    @Override
    public void subscribeEvents() {
        // Registered with addDisposable, like the request subscriptions, so it is disposed with
        // them.
        addDisposable(EventBus.toObservable().subscribe(event -> onEvent(this, event)));
    }

    /**
     * Three cases: a null dish does nothing; an id of 0 or below calls showLoading and sends no
     * request; a positive id calls showEmpty, then requests detail. Example: setDishId(0, false)
     * leads only to showLoading.
     */
    public final void loadDish(boolean forceRefresh) {
        DishModel dishModel = this.selectedDish;
        if (dishModel != null) {
            if (dishModel.getId() > 0) {
                StockDishView view = this.view;
                if (view != null) {
                    view.showEmpty();
                }
                // The second argument is always true; only forceRefresh varies.
                Observable dishDetail = this.dataService.getDishDetail(dishModel.getId(), true, forceRefresh);
                addDisposable(dishDetail.compose(SchedulerProvider.applySchedulers()).subscribe(
                        response -> onDishLoaded(this, (BaseResponse) response),
                        th -> onDishLoadFailed(this, (Throwable) th)));
                return;
            }
            StockDishView view2 = this.view;
            if (view2 != null) {
                view2.showLoading();
            }
        }
    }

    @Override
    public void setDishId(int dishId, boolean forceRefresh) {
        // A bare model with only the id set, enough for loadDish to request the full detail.
        DishModel dishModel = new DishModel();
        dishModel.setId(dishId);
        this.selectedDish = dishModel;
        this.supplyItems = CollectionsKt.listOf(dishModel);
        // Stored before loadData, which reads it to choose whether to force a refresh.
        this.forceRefresh = forceRefresh;
        loadData();
    }

    /**
     * The raw list is stored without checking its element type.
     */
    public static final void onGroupDishesLoaded(DishDetailPresenter presenter, List list) {
        presenter.supplyItems = list;
    }

    /**
     * Returns the quantity of the first cart line whose id equals the selected dish's id, or 0
     * when there is no match or no selected dish. Example: cart lines (id 3, qty 2) and (id 8, qty
     * 1) with selected id 8 give 1.
     */
    public final int getCartQuantity() {
        DishModel dishModel = this.selectedDish;
        if (dishModel != null) {
            CartModel cartModel = this.cart;
            List<DishModel> dishes = cartModel != null ? cartModel.getDishes() : null;
            // fall back to the cached cart when this presenter has none
            for (DishModel model : dishes == null ? CheckoutCache.getInstance().getCart().getDishes() : dishes) {
                if (model.getId() == dishModel.getId()) {
                    return model.getQuantity();
                }
            }
        }
        return 0;
    }

    public final void loadGroupDishes(GroupDishModel groupDishModel) {
        // The group is passed as the loaded dish returned it, with no null check.
        Observable dishesByGroupDish = this.dataService.getDishesByGroupDish(groupDishModel, true);
        addDisposable(dishesByGroupDish.compose(SchedulerProvider.applySchedulers()).subscribe(
                list -> onGroupDishesLoaded(this, (List) list),
                th -> onGroupDishesLoadFailed((Throwable) th)));
    }

    public static final void onGroupDishesLoadFailed(Throwable th) {
        // A failed group load is only printed; supplyItems keeps the one-element list.
        th.printStackTrace();
    }

    public static final void onEvent(DishDetailPresenter presenter, Event event) {
        // Any other event key is ignored.
        if (Intrinsics.areEqual(event.getKey(), "SWITCH_MERCHANT")) {
            presenter.loadEateryName();
            // The name is reloaded before the dish; loadData reuses the stored forceRefresh.
            presenter.loadData();
        }
    }
}

/*
 * Drives a merchant screen that shows dish lists, a cart, banners, orders and an order-rating
 * form, and decides whether a rating-app row appears. onViewCreated calls reloadAll, which reads
 * the eatery and cart and then fans out through refreshAll into many separate Rx requests. Each
 * result handler sends data or an empty state to the view. Loaded dish lists are kept so their
 * quantities can be rebuilt from the shared cart whenever it changes. Cart edits are written back
 * to CheckoutCache and announced through EventPublisher. Hook methods attach EventBus listeners
 * that turn keyed events into reloads, cart resets and rating-row updates, and PUBLIC api mode
 * skips most eatery-specific requests.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.OrderDetailModel;
import lozi.loship_merchant.models.OrderRatingLosupplyModel;
import lozi.loship_merchant.models.RatingLosupplyModel;
import lozi.loship_merchant.models.RatingRequestModel;
import lozi.loship_merchant.models.RecommendStatus;
import lozi.loship_merchant.models.banner.BannerModel;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.defination.OrderStatus;
import lozi.loship_merchant.models.eatery.City;
import lozi.loship_merchant.models.eatery.RankEateryIncomesMapperKt;
import lozi.loship_merchant.models.eatery.ReportsModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.pair.PairModel;
import lozi.loship_merchant.models.redirect.TypeApi;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel;
import lozi.payment.payment_sdk.domain.entities.payments.PaymentFeeMethod;

public class OrderRatingPresenter extends BasePresenter3<MerchantSupplyView> implements DishListView4 {
    public final EateryUseCase eateryService = EateryUseCase.getSharedInstance();
    public final DataRepository ratingService = DataRepository.getInstanceFromCompanion();
    public final OrderUseCase orderService = OrderUseCase.getSharedInstance();
    /**
     * Debounced comment text reaches setComment through the subscription made in showEmptyState,
     * and the same watcher is handed to the view in onRatingPairLoaded so the view can feed it.
     */
    public final DebouncedTextWatcher textSource = new DebouncedTextWatcher();


    /**
     * Guards loadOrders against overlapping requests; both industry handlers clear it, on success
     * and on error, so the next loadOrders can run.
     */
    public boolean isLoading = false;
    /**
     * Holds uploaded photos for the rating; addAttachment caps it at 4 entries and showEmptyState
     * replaces it with a new empty list.
     */
    public List<PhotoInfoModel> attachments = new ArrayList<>();
    /**
     * Starts as an empty string so countWords and the trim in submitRating work before any text
     * has been typed; setComment is its only writer.
     */
    public String comment = "";
    /**
     * Set to -1 in PUBLIC mode by showEmptyState, otherwise to the stored eatery's id;
     * prepareReload refreshes it from the stored eatery before a merchant switch reloads.
     */
    public int eateryId;
    public final LoshipPreferences session = LoshipPreferences.requireInstance();
    /**
     * Read once when the presenter is built, so a later change in preferences is not seen here;
     * showError is the one place that reads the type from the session again.
     */
    public final TypeApi apiType = session.getTypeApi();

    /**
     * Filled by onRatingPairLoaded; submitRating does nothing while it or its code is null.
     */
    public OrderRatingLosupplyModel orderRating;
    /**
     * Stored by updateRecommendStatus before validation, because showRatingError reads it to pick
     * the error rule.
     */
    public RecommendStatus recommendStatus;
    /**
     * Each list is assigned only after a non-empty successful load and stays null until then;
     * refreshLists, updateDishCount and applyDishChange treat null as not loaded.
     */
    public List<DishModel> orderDishes, menuDishes, supplyDishes, topDishes, recommendedDishes;
    /**
     * Null until loadCart or resetCart runs; every cart edit and buildQuantityMap dereference it,
     * which is why reloadAll loads the cart before the dish lists.
     */
    public CartModel cart;

    public OrderRatingPresenter(MerchantSupplyView view) {
        super(view);
    }

    @Override
    public void showProgress() {
        // Each call adds one more subscription to disposables, so onRatingAppEvent handles the
        // SHOW and HIDE rating-app events from then on.
        disposables.add(EventBus.getInstance().subscribe(this::onRatingAppEvent));
    }

    @Override
    public void hideProgress() {
        // Looks up the stored city id in the converted city list; when nothing matches,
        // firstOrNull yields null and the view keeps its current city.
        int cityId = session.getCityId();
        City city = kotlin.collections.CollectionsKt.firstOrNull(RankEateryIncomesMapperKt.toCities(session.getCityList()),
                item -> item.getId() == cityId);
        if (city != null) {
            view.showCity(city);
        }
    }

    @Override
    public void showSaveSuccess() {
        view.updateCartCount(eateryId);
    }

    @Override
    public void refreshList() {
        // PUBLIC mode hides this list without a request; otherwise the result lands in
        // onMenuDishesLoaded, which sets menuDishes.
        if (apiType == TypeApi.PUBLIC) {
            view.hideDishes();
        } else {
            addDisposable(ratingService.getLosupplyDishes()
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(this::onMenuDishesLoaded, this::onMenuDishesError));
        }
    }

    @Override
    public void dismiss() {
        // Also reached from onCityEvent after a city change, so a new city reloads every section.
        refreshAll();
    }

    @Override
    public void showContent() {
        view.showOrdersEmpty();
    }

    @Override
    public void clearDishes() {
        if (apiType == TypeApi.PUBLIC) {
            view.hideProgress();
        } else {
            // onRatingListLoaded shows the orders, and hides progress instead when the list is
            // null or empty.
            subscribe(ratingService.getLoSupplyOrders(),
                    this::onRatingListLoaded,
                    this::onRatingListError);
        }
    }

    @Override
    public void showTitle(String title) {
        // onRatingSubmitted passes the rated order's code here, so the stored hint is the last
        // code submitted.
        LoshipPreferences.requireInstance().setLastOrderCodeRatingHint(title);
    }

    @Override
    public void enableActions() {
        // Only the eatery-dish request depends on the api type; the recommended and top dish loads
        // below run in both modes.
        if (apiType == TypeApi.PUBLIC) {
            view.showIndustryEmpty();
        } else {
            addDisposable(ratingService.getEateryDishes()
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(this::onEateryDishesLoaded, this::onEateryDishesError));
        }
        loadRecommendedDishes();
        loadTopDishes();
    }

    @Override
    public void showError() {
        // limit=1 asks for a single rating; for city 5 in PUBLIC mode the url is
        // cities/5/supplies/ratings?limit=1. The non-public branch needs a stored eatery.
        String url = (session.getTypeApi() == TypeApi.PUBLIC) ?
                "cities/" + session.getCityId() + "/supplies/ratings?limit=1" :
                "eateries/" + session.getEatery().getId() + "/supplies/ratings?limit=1";

        addDisposable(ratingService.getRatingsByUrl(url)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::onLatestRatingLoaded, this::onLatestRatingError));
    }

    @Override
    public void disableActions() {
        // Once showProgress has subscribed onRatingAppEvent, this event also reaches view.showNoInternet
        // through that listener.
        EventBus.getInstance().post(new Event("HIDE_RATING_APP_ITEM"));
        view.showNoInternet();
    }

    @Override
    public void editDish(DishModel dish) {
      // Lowers the matching item by one and keeps only items still above zero; with a cart of A×2
      // and B×1, editing B gives B×0 and leaves [A×2]. An empty cart skips straight to the sync.
      List<DishModel>  items = cart.getDishes();
        if (!items.isEmpty()) {
            List<DishModel> temp = new ArrayList<>();

            for (DishModel item : items) {
                if (item.getId() == dish.getId()) {
                    item.setQuantity(item.getQuantity() - 1);
                }
                if (item.getQuantity() > 0) {
                    temp.add(item);
                }
            }

            cart.setDishesWithMerging(temp);
        }

        syncCart(dish);
    }

    public final void syncCart(DishModel dish) {
        // The supplier id is taken from the edited dish, the cart is stored in CheckoutCache, the
        // dish id is published and the view is redrawn; the cart must already be non-null.
        cart.setSupplierId(dish.getEateryId());
        CheckoutCache.getInstance().setCart(cart);
        EventPublisher.publishRecommendChanged(dish.getId());
        view.showCart(cart);
    }

    public final void resetCart() {
        // A fresh cart replaces the field and the cache is reset; loadCart then reads the cache
        // again, falling back to a new empty cart if it returns null, and redraws the view.
        cart = new CartModel();
        CheckoutCache.getInstance().reset();
        loadCart();
    }

    @Override
    public void removeDish(DishModel dish) {
        // Changes nothing here. When handleScreenEvent is subscribed, a SUPPLIER_CHANGED event
        // reaches applyDishChange, which resets the cart.
        EventPublisher.publishSupplierChanged(dish);
    }

    @Override
    public void addDish(DishModel dish) {
      // Sets the matching item's quantity to the dish's quantity instead of adding to it; cart A×3
      // with a dish A×0 ends with A removed. A dish that is not already in the cart is not added
      // here.
      List<DishModel> items = cart.getDishes();

        if (!items.isEmpty()) {
            List<DishModel> temp = new ArrayList<>();

            for (DishModel item : items) {
                if (item.getId() == dish.getId()) {
                    item.setQuantity(dish.getQuantity());
                }
                if (item.getQuantity() > 0) {
                    temp.add(item);
                }
                // Items below one are removed from the cart during the loop and also left out of
                // temp, which then replaces the cart's dishes.
                if (item.getQuantity() < 1) {
                    cart.removeDish(item);
                }
            }

            cart.setDishesWithMerging(temp);
        }

        syncCart(dish);
    }

    @Override
    public void showMessage(String name) {
        // The view is only told when both the name and a stored eatery are present; otherwise the
        // call is silently dropped.
        if (name != null) {
            if (LoshipPreferences.requireInstance().getEatery() != null) {
                final EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
                view.showMessage(name, eatery.getId());
            }
        }
    }

    /**
     * Used as the fallback banner when the banner request returns nothing or fails.
     */
    public final List<BannerModel> getDefaultBanners() {
        List<BannerModel> banners = new ArrayList<>();
        banners.add(new BannerModel(true));
        return  banners;
    }

    public final void showBanners() {
        addDisposable(ratingService.getBanners()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::onBannersLoaded, this::onBannersError));
    }


    /** The tab's first load: this start hook runs reloadAll. */
    @Override
    public void onViewCreated() {
        reloadAll();
    }

    @Override
    public void reloadAll() {
        loadEatery();
        // The cart comes first: the lists refreshAll loads count their quantities from it.
        loadCart();
        refreshAll();
        // Does nothing; it only keeps a step in the reload order.
        onStartNoop();
        showBanners();
    }


    @Override
    public void showDishDetail(DishModel dish) {
        // Needs a dish with a non-zero eatery id, otherwise the view shows an error. The loop
        // finds the first cart item with the same id, or leaves the index at -1.
        if (dish != null && dish.getEateryId() != 0) {
            int index = -1;
            List<DishModel> dishes = cart.getDishes();

            if (!dishes.isEmpty()) {
                for (int i = 0; i < dishes.size(); i++) {
                    DishModel item = dishes.get(i);
                    if (item.getId() == dish.getId()) {
                        index = i;
                        break;
                    }
                }
            }

            if (index == -1) {
                // A clone is added so the caller's dish object is left untouched; it starts with
                // quantity 1 and no customs.
                DishModel clone = dish.clone();
                clone.setCustoms(new ArrayList<>());
                clone.setQuantity(1);
                cart.addDishWithMerging(clone);
            }

            if (index >= 0) {
                // An existing item goes up by one, so A×2 becomes A×3, and the list is merged back
                // into the cart.
                dishes.get(index).setQuantity(dishes.get(index).getQuantity() + 1);
                cart.setDishesWithMerging(dishes);
            }

            syncCart(dish);
        } else {
            view.showErrorMessage();
        }
    }

    @Override
    public void showPhoto(PhotoInfoModel image) {
        // Only posts the removal event with the photo; the attachments list itself is not changed
        // here.
        EventBus.getInstance().post(new ValueEvent<>("UPDATE_REMOVE_ATTACHMENT_LIST", image));
    }

    @Override
    public void subscribeToEvents() {
        addDisposable(EventBus.getInstance().subscribe(this::onCityEvent));
    }


    private void addAttachment(PhotoInfoModel photo) {
        // A fifth photo is dropped without a message, even though its upload has already finished.
        if (attachments.size() >= 4) return;
        attachments.add(photo);
        EventBus.getInstance().post(new ValueEvent<>("UPDATE_ADD_ATTACHMENT_LIST", photo));
    }

    @Override
    public void onBackPressed() {
        addDisposable(EventBus.getInstance().subscribe(this::handleScreenEvent));
    }

    @Override
    public void showEmptyState() {
        // Prepares the rating form: eatery id, an empty attachment list, the merchant-event
        // listener and the debounced comment feed. The non-public branch needs a stored eatery.
        eateryId = (apiType == TypeApi.PUBLIC) ? -1 : session.getEatery().getId();
        attachments = new ArrayList<>();
        disposables.add(EventBus.getInstance().subscribe(this::onMerchantEvent));
        subscribe(textSource.debouncedChanges(),
                this::setComment,
                Throwable::printStackTrace);
    }

    @Override
    public void showConfirmDialog() {
        addDisposable(ratingService.getRequiredDishQuantity()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::onOrderDishesLoaded,
                        this::onOrderDishesError));
    }

    @Override
    public void hideContent() {
        // Chooses by priority: a loaded non-empty menu list first, then the supply list, and the
        // last state when neither has items.
        if (menuDishes != null && !menuDishes.isEmpty()) {
            view.onRetry();
        } else if (supplyDishes != null && !supplyDishes.isEmpty()) {
            view.showLoading();
        } else {
            view.hideLoading();
        }
    }


    public final void loadEatery() {
        if (apiType == TypeApi.PUBLIC) return;
        // Errors are swallowed, so a failed eatery load leaves the view unchanged.
        addDisposable(eateryService.getEateryCoordinateInfo()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::onEateryLoaded, ex -> {/* ignore */}));
    }

    private void onEateryLoaded(EateryModel eatery) throws Exception {
        view.showEatery(eatery);
    }

    private void onBannersLoaded(BaseResponse response) throws Exception {
        // The data is cast to a raw List; null or empty data falls back to the single default
        // banner.
        if (response.getData() == null || ((List) response.getData()).isEmpty()) {
            view.showBanners(getDefaultBanners());
        } else {
            view.showBanners((List<BannerModel>) response.getData());
        }
    }

    private void onBannersError(Throwable error) throws Exception {
        view.showBanners(getDefaultBanners());
    }

    private void onRatingListLoaded(List items) throws Exception {
        if (items == null || items.size() == 0) {
            view.hideProgress();
        } else {
            view.showOrders(items);
        }
    }

    private void onRatingListError(Throwable error) throws Exception {
        view.hideProgress();
        error.printStackTrace();
    }

    private void onCityEvent(Event event) throws Exception {
        // Other keys are ignored. The city is shown first, then dismiss reruns every load for the
        // new city.
        if (event.getKey().equals("SELECT_CITY")) {
            hideProgress();
            dismiss();
        }
    }

    private void onLatestRatingLoaded(BaseResponse response) throws Exception {
        // Only the first rating is shown, together with the pagination total; when data is
        // non-empty the response must carry pagination.
        if (response == null || response.getData() == null || ((List) response.getData()).isEmpty()) {
            view.onLoadMore();
        } else {
            view.showRatingLosupply(response.getPagination().getTotal(),
                    (RatingLosupplyModel) ((List) response.getData()).get(0));
        }
    }

    private void onLatestRatingError(Throwable error) throws Exception {
        error.printStackTrace();
        view.onLoadMore();
    }

    private void onSuppliesLoaded(BaseResponse response) throws Exception {
        // Both handlers dismiss progress and clear isLoading, so a failed request does not block
        // later calls to loadOrders.
        if (response == null || response.getData() == null || ((List) response.getData()).isEmpty()) {
            view.hideRefresh();
        } else {
            view.showIndustries((List) response.getData());
        }
        view.dismissProgress();
        isLoading = false;
    }

    private void onSuppliesError(Throwable error) throws Exception {
        isLoading = false;
        view.dismissProgress();
        view.hideRefresh();
    }

    private void onOrderDetailsLoaded(BaseResponse response) throws Exception {
        view.dismissProgress();
        // Nothing more happens when the list is null or empty; otherwise the first order decides
        // the rating prompt.
        if (response.getData() == null || ((List) response.getData()).size() == 0) return;

       OrderDetailModel order = (OrderDetailModel) ((List) response.getData()).get(0);
        checkRatingPrompt(order);

        // Only fills an empty cached fee method: the first DONE order's payment method is stored
        // with a fee of 0, and the break keeps later DONE orders from overwriting it.
        if (CheckoutCache.getInstance().getPaymentFeeMethod() == null) {
            for (OrderDetailModel item : ((List<OrderDetailModel>) response.getData())) {
                if (item.getStatus() == OrderStatus.DONE) {
                    CheckoutCache.getInstance().setPaymentFeeMethod(
                            new PaymentFeeMethod(item.getPaymentMethod(), 0));
                    break;
                }
            }
        }
    }

    private void onOrderDetailsError(Throwable error) throws Exception {
        error.printStackTrace();
        view.dismissProgress();
    }

    private void onMenuDishesLoaded(BaseResponse response) throws Exception {
        view.dismissProgress();
        // menuDishes changes only on a non-empty result, so an empty reload hides the view list
        // but keeps the old list for refreshLists and quantity updates.
        if (response != null && response.getData() != null && !((List) response.getData()).isEmpty()) {
            List<DishModel> dishes = (List<DishModel>) response.getData();
            menuDishes = dishes;
            view.showDishes(dishes, buildQuantityMap(dishes));
        } else {
            view.hideDishes();
        }
    }

    private void onMenuDishesError(Throwable error) throws Exception {
        view.dismissProgress();
        view.hideDishes();
    }

    private void onReportsLoaded(BaseResponse response) throws Exception {
        view.dismissProgress();

        // The response data must be a ReportsModel. An income of exactly 300000.0 counts as
        // reaching the threshold and posts SHOW; anything lower posts HIDE, and onRatingAppEvent
        // applies either one.
        double income = ((ReportsModel) response.getData()).getMerchantStats().getTotalIncome();

        if (income >= 300000.0) {
            EventBus.getInstance().post(new Event("SHOW_RATING_APP_ITEM"));
        } else {
            EventBus.getInstance().post(new Event("HIDE_RATING_APP_ITEM"));
        }
    }


    private void onEateryDishesLoaded(BaseResponse response) throws Exception {
        view.dismissProgress();

        // Same rule as the menu list: supplyDishes is replaced only by non-empty data, and an
        // empty or failed load shows the empty state.
        if (response != null && response.getData() != null && !((List) response.getData()).isEmpty()) {
            List<DishModel> dishes = (List<DishModel>) response.getData();
            supplyDishes = dishes;
            view.showDishesFiltered(dishes, buildQuantityMap(dishes));
        } else {
            view.showIndustryEmpty();
        }
    }

    private void onReportsError(Throwable error) throws Exception {
        error.printStackTrace();
        view.dismissProgress();
    }

    private void onEateryDishesError(Throwable error) throws Exception {
        view.dismissProgress();
        view.showIndustryEmpty();
    }


    private void onRatingPageLoaded(BaseResponse response) throws Exception {
        // A non-empty page goes to the view as the whole response; null or empty data clears that
        // section.
        if (response != null && response.getData() != null && ((List) response.getData()).size() != 0) {
            view.showNews(response);
        } else {
            view.onSupplyCleared();
        }
    }

    private void onTopDishesLoaded(List<DishModel> dishes) throws Exception {
        view.dismissProgress();
        // topDishes keeps its previous value when the reload returns nothing.
        if (dishes != null && !dishes.isEmpty()) {
            topDishes = dishes;
            view.showSelectedDishes(dishes, buildQuantityMap(dishes));
        } else {
            view.hideNewDishes();
        }
    }

    private void onTopDishesError(Throwable error) throws Exception {
        error.printStackTrace();
        view.dismissProgress();
        view.hideNewDishes();
    }

    private void onRatingPageError(Throwable error) throws Exception {
        error.printStackTrace();
        view.onSupplyCleared();
    }

    private void onRatingSubmitted(BaseResponse response) throws Exception {
        // Progress is closed before the code is saved as the hint and ORDER_RATING_SUBMITTED is
        // posted for other listeners.
        view.dismissProgress();
        view.showRetry();
        showTitle(orderRating.getCode());
        EventBus.getInstance().post(new Event("ORDER_RATING_SUBMITTED"));
    }

    private void onRatingSubmitError(Throwable error) throws Exception {
        view.dismissProgress();
        view.showErrorMessage();
        error.printStackTrace();
    }

    private void onOrderDishesLoaded(BaseResponse response) throws Exception {
        view.dismissProgress();

        // The response must not be null here, unlike the other list handlers; a non-empty result
        // becomes orderDishes.
        if (response.getData() != null && !((List) response.getData()).isEmpty()) {
            orderDishes = (List<DishModel>) response.getData();
            view.showDishesByQuantity(
                    (List<DishModel>) response.getData(),
                    buildQuantityMap((List<DishModel>) response.getData()));
        } else {
            view.hideDishesByQuantity();
        }
    }

    private void onOrderDishesError(Throwable error) throws Exception {
        error.printStackTrace();
        view.dismissProgress();
        view.hideDishesByQuantity();
    }

    private void onRatingPairLoaded(PairModel pair) throws Exception {
        // The key must be a non-null Boolean, since it is unboxed. True with a value shows the
        // rating form, and anything else shows retry.
        if ((Boolean) pair.getKey() && pair.getValue() != null) {
            orderRating = (OrderRatingLosupplyModel) pair.getValue();
            view.showRatingResult(orderRating, textSource);
        } else {
            view.showRetry();
        }
    }

    private void onRatingPairError(Throwable error) throws Exception {
        error.printStackTrace();
        view.showRetry();
    }

    private void onRatingAppEvent(Event event) throws Exception {
        String key = event.getKey();
        // HIDE hides the rating-app row and SHOW reveals it. Other keys are ignored.
        if (!key.equals("HIDE_RATING_APP_ITEM")) {
            if (key.equals("SHOW_RATING_APP_ITEM")) {
                view.showRatingApp();
            }
        } else {
            view.showNoInternet();
        }
    }

    private void onRecommendedLoaded(List<DishModel> dishes) throws Exception {
        view.dismissProgress();
        // Null or empty data shows the retry state; recommendedDishes keeps its earlier value.
        if (dishes == null || dishes.isEmpty()) {
            view.onRetry2();
        } else {
            recommendedDishes = dishes;
            view.showDishesSorted(dishes, buildQuantityMap(dishes));
        }
    }

    private void onRecommendedError(Throwable error) throws Exception {
        error.printStackTrace();
        view.dismissProgress();
        view.onRetry2();
    }


    public final void refreshDishQuantity(int dishId) {
        // Checks all five lists in turn; a dish found in two lists publishes its quantity twice,
        // and lists that are null or not yet loaded are skipped.
        updateDishCount(dishId, menuDishes);
        updateDishCount(dishId, supplyDishes);
        updateDishCount(dishId, orderDishes);
        updateDishCount(dishId, topDishes);
        updateDishCount(dishId, recommendedDishes);
    }

    private void handleScreenEvent(Event event) throws Exception {
        // Listens only after onBackPressed has subscribed it; keys not listed here are ignored.
        switch (event.getKey()) {
            case "RELOAD_ORDER_LOSUPPLY":
            case "SWITCH_MERCHANT":
            case "SHOW_ORDER_DETAIL":
            case "CANCEL_ORDER":
                clearDishes();
                break;
            case "SUPPLIER_CHANGED":
                // The event must be a ValueEvent carrying a DishModel; a null value is ignored.
                DishModel dish = ((ValueEvent<DishModel>) event).getValue();
                if (dish != null) applyDishChange(dish);
                break;
            case "ORDER_SUCCESS":
                loadOrders();
                break;
            case "DISH_UPDATED":
                // Reacts only when the value equals the marker string; the cart is reloaded before
                // refreshLists so the rebuilt quantity maps use it.
                if (((ValueEvent<String>) event).getValue().equals("DISH_UPDATED_VALUE")) {
                    loadCart();
                    refreshLists();
                }
                break;
            case "DISH_UPDATED_RECOMMEND":
                loadCart();
                // The value must be a non-null Integer, since it is unboxed into the int
                // parameter.
                refreshDishQuantity(((ValueEvent<Integer>) event).getValue());
                break;
        }
    }

    public final void applyDishChange(DishModel dish) {
        if (dish == null || dish.getEateryId() == 0) return;
        // The cart is always cleared and the supplier selected before the list check, even when
        // the method then returns early.
        resetCart();
        CheckoutCache.getInstance().selectSupplier(dish.getEateryId());

        // Returns early only when all five lists are loaded and none of them contains the dish, as
        // decided by DishModel's equals; if any list is still null, the refresh runs.
        if (supplyDishes != null && !supplyDishes.contains(dish) &&
                menuDishes != null && !menuDishes.contains(dish) &&
                orderDishes != null && !orderDishes.contains(dish) &&
                topDishes != null && !topDishes.contains(dish) &&
                recommendedDishes != null && !recommendedDishes.contains(dish)) {
            return;
        }

        refreshAfterAdd(dish);
    }

    public final void refreshAfterAdd(DishModel dish) {
        // Adds the dish to the fresh cart with quantity 1, then reloads the order, menu and supply
        // lists plus the recommended and top lists so their counts match.
        showDishDetail(dish);
        showConfirmDialog();
        refreshList();
        enableActions();
    }

    public final void refreshLists() {
        // If neither the supply list nor the menu list has loaded, nothing is redrawn, even when
        // the other lists exist.
        if (supplyDishes == null && menuDishes == null) return;
        if (supplyDishes != null)
            view.showDishesFiltered(supplyDishes, buildQuantityMap(supplyDishes));
        if (menuDishes != null)
            view.showDishes(menuDishes, buildQuantityMap(menuDishes));
        if (orderDishes != null)
            view.showDishesByQuantity(orderDishes, buildQuantityMap(orderDishes));
        if (topDishes != null)
            view.showSelectedDishes(topDishes, buildQuantityMap(topDishes));
        if (recommendedDishes != null)
            view.showDishesSorted(recommendedDishes, buildQuantityMap(recommendedDishes));
    }

    private void onMerchantEvent(Event event) throws Exception {
        switch (event.getKey()) {
            case "SHOW_DETAIL_BANNER":
                // The value must be a non-null Integer, since it is unboxed into the int position.
                int position = ((ValueEvent<Integer>) event).getValue();
                view.showSelectedIndex(position);
                break;
            case "HIDE_NEWSFEED":
                view.onSupplyCleared();
                break;
            case "CHANGE_INFO_MERCHANT":
                enableActions();
                refreshList();
                break;
            case "SWITCH_MERCHANT":
                // eateryId is read from the newly stored eatery before reloadAll runs against it.
                prepareReload();
                reloadAll();
                break;
        }
    }

    private void setComment(String text) throws Exception {
        this.comment = text;
    }


    public final void loadOrders() {
        // A second call while a request is in flight returns without showing the placeholder.
        if (isLoading) return;
        isLoading = true;
        view.showIndustryPlaceholder();

        subscribe(ratingService.getIndustries(),
                this::onSuppliesLoaded,
                this::onSuppliesError);
    }

    public final void prepareReload() {
        // Needs a stored eatery; it reads the eatery even in PUBLIC mode.
        eateryId = LoshipPreferences.requireInstance().getEatery().getId();
    }


    public final void loadLatestOrderDetail() {
        if (apiType == TypeApi.PUBLIC) return;

        addDisposable(ratingService.getLoSupplyOrdersWithDetails()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::onOrderDetailsLoaded, this::onOrderDetailsError));
    }

    public final void checkRatingEligibility() {
        // Checked against the current time. When no prompt is due, the row is hidden and the
        // pending rating is loaded; otherwise the latest order decides through checkRatingPrompt.
        boolean shouldShow = RatingPolicy.Companion.shouldShowPrompt(System.currentTimeMillis());
        if (!shouldShow) {
            EventBus.getInstance().post(new Event("HIDE_RATING_APP_ITEM"));
            loadPendingRating();
        } else {
            loadLatestOrderDetail();
        }
    }

    public final void loadPendingRating() {
        // The fetched orders are handed to orderService, and the result comes back through its
        // rating subject into onRatingPairLoaded.
        addDisposable(ratingService.getLoSupplyOrdersWithDetails()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(response -> orderService.publishRatingOrder(response.getData()), Throwable::printStackTrace));
        // Each call adds another subscription to the subject.
        subscribe(orderService.getRatingOrderSubject(),
                this::onRatingPairLoaded,
                this::onRatingPairError);
    }

    public final void checkRatingPrompt(OrderDetailModel order) {
        // A stored user profile is needed to compare creator ids.
        ProfileModel profile = CorePreferences.getInstance().getUserProfile();
        long created = DateUtils.parseIsoMillis(order.getProcessedAt());
        long finished = DateUtils.parseIsoMillis(order.getDoneAt() != null ? order.getDoneAt() : "");

        // Only a DONE order created by the current user can trigger the prompt directly; every
        // other case falls through to the income check.
        if (order.getStatus() == OrderStatus.DONE && profile.getId() == order.getCreatedBy().getId()) {
            // The limit is 2,700,000, which is 45 minutes if the parsed values are milliseconds;
            // processed at 10:00 and done at 10:30 gives 1,800,000, so SHOW is posted and reports
            // are not loaded.
            if (finished - created <= 45 * 60 * 1000) {
                EventBus.getInstance().post(new Event("SHOW_RATING_APP_ITEM"));
                return;
            }
        }
        loadReports();
    }

    public final void loadReports() {
        // The window runs from the start of the day five days back to the end of today, in Unix
        // seconds narrowed to int. The call passes past first, then now.
        long now = DateUtils.toUnixSecondsWithTime(DateUtils.getTodayString() + DateUtils.getEndOfDaySuffix()).intValue();
        long past = DateUtils.toUnixSecondsWithTime(DateUtils.getDateMinus5Days() + DateUtils.getStartOfDaySuffix()).intValue();

        addDisposable(ratingService.getReportInfo(past, now)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::onReportsLoaded, this::onReportsError));
    }


    public final void refreshAll() {
        // Each request starts without waiting for the one before, so handlers can update the view
        // in any order; the cart must already be loaded for the quantity maps.
        enableActions();
        loadRatingPage();
        showConfirmDialog();
        refreshList();
        loadOrders();
        loadOrderDetail();
        showError();
        showBanners();
        checkRatingEligibility();
    }

    public final void loadCart() {
        cart = CheckoutCache.getInstance().getCart();
        // An empty fallback cart is not written to the cache here; that happens on the next
        // syncCart.
        if (cart == null) {
            cart = new CartModel();
        }
        view.showCart(cart);
    }

    public final Map<Integer, Integer> buildQuantityMap(List<DishModel> dishes) {
      Map<Integer, Integer> quantityMap = new HashMap<>();
        // Every non-null dish gets 0, then takes the quantity of a cart item with the same id.
        // List [A, B] with cart [B×2] gives {A:0, B:2}, and if the cart holds the same id twice,
        // the later item wins.
        for (int i = 0; i < dishes.size(); i++) {
            if (dishes.get(i) != null) {
                quantityMap.put(dishes.get(i).getId(), 0);
                for (DishModel item : cart.getDishes()) {
                    if (item.getId() == dishes.get(i).getId()) {
                        quantityMap.put(item.getId(), item.getQuantity());
                    }
                }
            }
        }
        return quantityMap;
    }

    public final void loadOrderDetail() {
        if (apiType == TypeApi.PUBLIC) return;
        // Passes the stored eatery's id as the argument; PUBLIC mode loads nothing.
        loadOrderById(LoshipPreferences.requireInstance().getEatery().getId());
    }

    public final void loadRecommendedDishes() {
        addDisposable(ratingService.getUpComingLoSupplyItems()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::onRecommendedLoaded, this::onRecommendedError));
    }

    public final void loadTopDishes() {
        addDisposable(ratingService.getNewLoSupplyItems()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::onTopDishesLoaded, this::onTopDishesError));
    }

    public final void loadOrderById(int orderId) {
        // The progress shown here is dismissed by both the success and the error handler.
        view.showProgress();
        subscribe(orderService.getPurchasingOrder(orderId),
                this::onOrderDetailLoaded,
                this::onOrderDetailError);
    }


    public final void loadRatingPage() {
        addDisposable(ratingService.getNewsSupply()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::onRatingPageLoaded, this::onRatingPageError));
    }


    private void onOrderDetailLoaded(OrderDetailModel order) throws Exception {
        view.dismissProgress();
        if (order != null) {
            view.showOrder(order);
        } else {
            view.hideOrder();
        }
    }

    private void onOrderDetailError(Throwable error) throws Exception {
        error.printStackTrace();
        view.dismissProgress();
        view.hideOrder();
    }

    public final void updateDishCount(int dishId, List<DishModel> targetList) {
        // Null or empty lists publish nothing. The first match publishes once and stops the scan.
        if (targetList == null) return;
        if (targetList.isEmpty()) return;
        for (int i = 0; i < targetList.size(); i++) {
            DishModel item = targetList.get(i);
            if (item.getId() == dishId) {
                EventPublisher.publishSameScreenUpdate(dishId, getDishQuantity(dishId, targetList));
                return;
            }
        }
    }

    public final int getDishQuantity(int dishId, List<DishModel> cartItems) {
        // The map is built from the given list, but its values come from the cart, so a dish that
        // is in the list but not in the cart gives 0, and so does a dish missing from the list.
        Map<Integer, Integer> quantities = buildQuantityMap(cartItems);
        if (quantities.containsKey(dishId)) {
            return quantities.get(dishId);
        }
        return 0;
    }

    @Override
    public void updateRecommendStatus(String comment, RecommendStatus status) {
        // The status is stored first so showRatingError can read it; validation uses the stored
        // debounced comment.
        recommendStatus = status;
        if (isValidRating(this.comment, status)) {
            view.showProgress();
            if (attachments == null || attachments.isEmpty()) {
                submitRating(status);
            } else {
                submitRating(status);
            }
        } else {
            showRatingError();
        }
    }


    // A recommendation may be left empty, otherwise it needs at least 3 words; other ratings need 15.
    public final boolean isValidRating(String ratingStr, RecommendStatus status) {
     int length = countWords(ratingStr);

        // RECOMMEND with two words fails and with an empty string passes; any other status needs
        // at least 15 words, so 14 fails.
        return status.equals(RecommendStatus.RECOMMEND) ?
                (!ratingStr.isEmpty() && length < 3) ? false :
                true : length >= 15;
    }

    /**
     * Null, empty, or text that is empty after normalizing counts 0; otherwise the result is the
     * number of pieces when split on single spaces, so "good fast service" counts 3.
     */
    public final int countWords(String text) {
        if (text == null || text.isEmpty()) return 0;

        text = TextFormatUtils.normalizeText(text);
        if (text.isEmpty()) return 0;

        return text.split(" ").length;
    }

    public final String statusToApiValue(RecommendStatus status) {
        // Every value other than RECOMMEND, including null, maps to not_recommended.
        return (status == RecommendStatus.RECOMMEND) ? "recommended" : "not_recommended";
    }

    public final void showRatingError() {
     int textLength = countWords(comment);
        String formatStr = ResourceUtils2.getString(R.string.rating_losupply_rule_description);

        // recommendStatus must be set first; a status that is neither of the two posts no message.
        if (recommendStatus.equals(RecommendStatus.RECOMMEND)) {
            showRecommendError(textLength, formatStr);
        } else if (recommendStatus.equals(RecommendStatus.NOT_RECOMMEND)) {
            showNotRecommendedError(textLength, formatStr);
        }
    }

    public final void showNotRecommendedError(int length, String formatStr) {

        String message = "";

        // At 15 words or more the message stays empty, so posting it clears the error. With 10
        // words the format gets 15 and 5.
        if (length < 15) {
          int required = 15;
            message = String.format(formatStr, required, required - length);
        }

        EventBus.getInstance().post(new ValueEvent<>("UPDATE_MESSAGE_ERROR", message));
    }

    public final void showRecommendError(int length, String formatStr) {

        String message = "";

        // Only one or two words give an error; an empty comment posts an empty message, and one
        // word formats 3 and 2.
        if (length > 0 && length < 3) {
         int required = 3;
            message = String.format(formatStr, required, required - length);
        }

        EventBus.getInstance().post(new ValueEvent<>("UPDATE_MESSAGE_ERROR", message));
    }

    public final void submitRating(RecommendStatus status) {
        // Returns with no feedback while no rating has loaded.
        if (orderRating == null || orderRating.getCode() == null) return;

        view.showProgress();
        EventBus.getInstance().post(new Event("ORDER_RATING_SUBMITTING"));

        List photoUrls = new ArrayList<>();

        if (attachments != null) {
            // Only each photo's remote url is sent; the list stays empty when there are no
            // attachments.
            for (PhotoInfoModel photo : attachments) {
                photoUrls.add(photo.getRemoteUrl());
            }
        }

        RatingRequestModel request = new RatingRequestModel(
                comment.trim(),
                statusToApiValue(status),
                photoUrls,
                orderRating.getId()
        );

        subscribe(ratingService.submitRating(orderRating.getCode(), request),
                this::onRatingSubmitted,
                this::onRatingSubmitError);
    }

    public final void addPhoto(Bitmap bitmap) {
        // A null bitmap shows an error without starting an upload.
        if (bitmap == null) {
            view.showErrorMessage();
            return;
        }

        // Upload failures show an error; a successful upload goes to addAttachment, where the size
        // cap applies.
        addDisposable(PhotoUploader.uploadPhotoAsync(new PhotoInfoModel(bitmap))
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::addAttachment, error -> {
                    error.printStackTrace();
                    view.showErrorMessage();
                }));
    }

    public final void onStartNoop() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first. Request code 308 reloads only when the result
        // code is 1009.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 292) {
            // An image was picked for a rating attachment
            addPhoto(ImageResultUtils.getBitmapFromResult(ResourceUtils2.getContext(), resultCode, data));
        } else if (requestCode == 308 && resultCode == 1009) {
            view.onReloadRequested();
        }
    }
}

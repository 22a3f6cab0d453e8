/*
 * Drives an order screen by fetching eatery, contract, profile, print templates, notification
 * counts, dish lists and warehouse request counts, and passing the results to an OrderMenuView.
 * Each network request is an RxJava Observable observed on the main thread and registered through
 * addDisposable; static callbacks receive the presenter and view explicitly. Redirects resolve
 * dish ids through DataRepository, cap the requested quantity at the stock count, merge the dish
 * into the shared cart and publish update events. onCreate sets up the push token, the event-bus
 * subscription and, for warehouse managers, the request-count refresh, and event-bus keys then
 * route to view updates or reloads.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.ContractMerchantModel;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.menu.GroupDishModel;
import lozi.loship_merchant.models.losupply.WalletModel;
import lozi.loship_merchant.models.notification.CountUnSeen;
import lozi.loship_merchant.models.print.PrintBillModel;
import lozi.loship_merchant.models.profile.ProfileInfoModel;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.models.profile.ProfileName;
import lozi.loship_merchant.models.profile.roles.RoleUserModel;
import lozi.loship_merchant.models.redirect.RedirectInfo;
import lozi.loship_merchant.models.request.GCMRequest;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.loship_merchant.models.returns.CountRequestReturn;

import okhttp3.ResponseBody;
import io.reactivex.Observable;

public final class HomePresenter extends BasePresenter<OrderMenuView> implements HomeContract {
  /**
   * Redirect handlers add dishes to this cart through addDishWithMerging and hand it to
   * CheckoutCache after each change. It starts empty from the constructor.
   */
  public CartModel cart;

  public final LoshipPreferences dataStore;

  /**
   * The first getValue() runs RequestApiProvider. Read it only through getRequestApi().
   */
  public final Lazy requestApi$delegate;

  public final DataRepository dishService;

  public final EateryUseCase merchantService;

  /**
   * Guards loadProfile. A profile request clears it when it starts, and both its success and error
   * handlers set it back, so at most one profile request is in flight. It starts as true.
   */
  public boolean profileFetchAllowed;

  /**
   * The first getValue() runs OrderApiProvider. Read it only through getOrderApi().
   */
  public final Lazy orderApi$delegate;

  /**
   * The eatery and its contract state are loaded once the screen is created.
   */
  @Override
  public void loadInitialData() {
    loadEatery();
    loadContract();
  }

  /**
   * Re-runs the eatery and contract loads, then onRefresh. onRefresh loads the unseen count and,
   * through loadNotifications, the dish list.
   */
  @Override
  public void refreshAll() {
    loadInitialData();
    onRefresh();
  }

  @Override
  public void loadContract() {
    // The result decides whether the view must ask for a contract; see onContractLoaded.
    Observable<? extends ContractMerchantModel> paramObject = getOrderApi().getContractsMerchant();
    SchedulerProvider schedulerProvider = SchedulerProvider.instance;
    HomePresenter $i$f$getInstance = this;
    addDisposable(paramObject.observeOn(SchedulerProvider.mainThread())
        .subscribe(model -> onContractLoaded($i$f$getInstance, model), e ->
          onContractError($i$f$getInstance, e)));
  }

  /**
   * Second step of the same-id redirect: fetches the detail for dishId and lets
   * addDishFromRedirect add the dish to the cart and open the redirect. Nothing is requested when
   * no view is attached, because the callbacks need that view.
   */
  public final void loadDishForRedirect(RedirectInfo redirectInfo, int dishId) {
    OrderMenuView view = this.view;
    if (view == null) {
      return;
    }
    Observable<? extends BaseResponse> paramObject = dishService.getDishDetail(dishId, false, false);
    SchedulerProvider schedulerProvider = SchedulerProvider.instance;
    HomePresenter $i$f$getInstance = this;
    addDisposable(paramObject.observeOn(SchedulerProvider.mainThread())
        .subscribe(response -> HomePresenter.addDishFromRedirect(view, redirectInfo, $i$f$getInstance,
            response), e -> HomePresenter.onRedirectError(view, e)));
  }

  public final void subscribeEvents() {
    HomePresenter $this$$i$f$apply = this;
    // Every EventBus event goes to onEvent. The subscription is added to disposables directly
    // rather than through addDisposable.
    disposables.add(EventBus.getInstance().subscribe(event -> onEvent($this$$i$f$apply, event)));
  }

  @Override
  public void loadProfile() {
    // Skips the call while a previous profile request is still pending.
    if (!profileFetchAllowed)
      return;
    profileFetchAllowed = false;
    // onProfileLoaded copies only the phone number and full name from the response into the stored
    // profile.
    Observable<? extends BaseResponse> paramObject = dishService.updateProfile();
    SchedulerProvider schedulerProvider = SchedulerProvider.instance;
    HomePresenter $i$f$getInstance = this;
    addDisposable(paramObject.observeOn(SchedulerProvider.mainThread())
        .subscribe(response -> HomePresenter.onProfileLoaded($i$f$getInstance, response), e ->
          HomePresenter.onProfileError($i$f$getInstance, e)));
  }

  public final void loadPrintSettings() {
    // On success onPrintBillLoaded stores the server templates; on failure onPrintBillError stores
    // defaults built from string resources.
    Observable<? extends BaseResponse> paramObject = ApiClient2.createService(BillingApi.class).getPrintTemplates();
    SchedulerProvider schedulerProvider = SchedulerProvider.instance;
    HomePresenter $i$f$getInstance = this;
    addDisposable(paramObject.observeOn(SchedulerProvider.mainThread())
        .subscribe(response -> HomePresenter.onPrintBillLoaded($i$f$getInstance, response), e ->
          HomePresenter.onPrintBillError($i$f$getInstance, e)));
  }

  public final OrderUseCase getOrderApi() {
    return (OrderUseCase)this.orderApi$delegate.getValue();
  }

  public final ReturnRequestUseCase getRequestApi() {
    return (ReturnRequestUseCase)this.requestApi$delegate.getValue();
  }

  public final void loadRequestCount() {
    ReturnRequestUseCase returnRequestUseCase = getRequestApi();
    // The count feeds the warehouse tab badge; errors are only logged.
    Observable<? extends CountRequestReturn> paramObject = returnRequestUseCase.getCountRequestReturnMerged();
    SchedulerProvider schedulerProvider = SchedulerProvider.instance;
    HomePresenter $i$f$getInstance = this;
    addDisposable(paramObject.observeOn(SchedulerProvider.mainThread())
        .subscribe(countRequest ->
          HomePresenter.onRequestCountLoaded($i$f$getInstance, countRequest), e -> HomePresenter.logCountError(e)));
  }

  @Override
  public void onRefresh() {
    loadNotifications();
  }

  public final void loadNotifications() {
    // Errors in the unseen count are ignored. The dish list is reloaded in the same call, so
    // RELOAD_NOTIFICATION events also refresh the list.
    Observable<? extends BaseResponse> paramObject = ApiClient2.createService(NotificationApi.class).getUnseenCount();
    SchedulerProvider schedulerProvider = SchedulerProvider.instance;
    HomePresenter $i$f$getInstance = this;
    addDisposable(paramObject.observeOn(SchedulerProvider.mainThread())
        .subscribe(response -> HomePresenter.onUnseenCountLoaded($i$f$getInstance, response), e ->
            HomePresenter.ignoreError(e)));
    loadDishList();
  }

  public void loadDishList() {
    // A null or empty result shows the load-start state and any other list is shown as orders. An
    // error also falls back to the load-start state.
    Observable<? extends List> paramObject = dishService.getLoSupplyOrders();
    SchedulerProvider schedulerProvider = SchedulerProvider.instance;
    HomePresenter $i$f$getInstance = this;
    addDisposable(paramObject.observeOn(SchedulerProvider.mainThread())
        .subscribe(list -> HomePresenter.onListLoaded($i$f$getInstance, list), e ->
          HomePresenter.onListError($i$f$getInstance, e)));
  }

  @Override
  public void onRedirect(RedirectInfo redirectInfo) {
    RedirectInfo redirectInfo1 = redirectInfo;
    OrderMenuView view;
    if ((view = this.view) == null)
      return;
    view.dismissDialog();
    // A dish id of -1 means there is no dish to open. The view shows the no-network and empty
    // states, and no request is made.
    if (redirectInfo1.getDishId() == -1) {
      view.showNoNetwork();
      view.showEmptyOrders();
    }
    else if (redirectInfo1.getDishId() == redirectInfo1.getDishDetailId()) {
      HomePresenter $this$$i$f$apply;
      // Same id for dish and detail: loads the dish, then onDishLoadedForRedirect chains into
      // loadDishForRedirect. That call adds the dish to the cart and opens the redirect once the
      // detail arrives.
      Observable<? extends BaseResponse> paramObject1 = dishService.getDish(redirectInfo1.getDishId());
      SchedulerProvider schedulerProvider = SchedulerProvider.instance;
      HomePresenter $i$f$getInstance = $this$$i$f$apply = this;
      $this$$i$f$apply.addDisposable(paramObject1.observeOn(SchedulerProvider.mainThread())
          .subscribe(response -> HomePresenter.onDishLoadedForRedirect($i$f$getInstance, redirectInfo1, view, response), e ->
            HomePresenter.onRedirectDishError(view, e)));
    }
    else {
      // Different ids start two independent requests. This one loads the detail dish only to open
      // the redirect screen. The one below loads the dish, fetches its detail and adds it to the
      // cart without opening anything. The two may complete in either order.
      Observable<? extends BaseResponse> paramObject1 = dishService.getDish(redirectInfo1.getDishDetailId());
      SchedulerProvider schedulerProvider1 = SchedulerProvider.instance;
      addDisposable(paramObject1.observeOn(SchedulerProvider.mainThread())
          .subscribe(response -> HomePresenter.onDishDetailLoaded(view, redirectInfo1, response), e ->
            HomePresenter.onDishDetailError(view, e)));
      HomePresenter $this$$i$f$apply;
      paramObject1 = dishService.getDish(redirectInfo1.getDishId());
      HomePresenter $i$f$getInstance = $this$$i$f$apply = this;
      $this$$i$f$apply.addDisposable(paramObject1.observeOn(SchedulerProvider.mainThread())
          .subscribe(response -> HomePresenter.onDishLoadedForDetail($i$f$getInstance, view, redirectInfo1, response), e ->
            HomePresenter.onCartDishError(view, e)));
    }
  }

  @Override
  public void onShow() {
    // Print templates are reloaded every time the screen shows. The refresh indicator is switched
    // on only when the stored print mode is not PRINT_OFF.
    loadPrintSettings();
    if (Intrinsics.areEqual(dataStore.getPrintMode(), "PRINT_OFF"))
      return;
    OrderMenuView view;
    if ((view = this.view) != null)
      view.setRefreshing(true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate();
    // The stored profile id is shown as the page title.
    ProfileModel profileModel = LoshipPreferences.requireInstance().getProfileModel();
    if (profileModel != null) {
      OrderMenuView view;
      if ((view = this.view) != null)
        view.showPageTitle(profileModel.getId());
    }
    // Token registration runs asynchronously. registerPushToken sends the token only when the task
    // was not cancelled and produced a result.
    FirebaseMessaging.getInstance().getToken()
      .addOnCompleteListener(it -> HomePresenter.registerPushToken(this, it));
    subscribeEvents();
    ProfileModel profile = LoshipPreferences.requireInstance().getProfileModel();
    // With no profile or no roles, the warehouse request count is never loaded.
    if (profile == null || profile.getRoles()  == null || (profile.getRoles() ).length == 0)
      return;
    // Request counts are only tracked for warehouse managers.
    boolean isWareHouseRole = Arrays.<RoleUserModel>asList(profile.getRoles() ).contains(RoleUserModel.LOSUPPLY_WAREHOUSE_MANAGER) ? true : Arrays.<RoleUserModel>asList(profile.getRoles() ).contains(RoleUserModel.LOX_WAREHOUSE_MANAGER);
    if (!isWareHouseRole)
      return;
    // Each update from the eatery update subject reloads the request count, in addition to the
    // first load below.
    Observable<? extends EaterySojuModel> paramObject = EateryUseCase.companion.getInstance().getEaterySojuUpdateSubjectAlias();
    SchedulerProvider schedulerProvider = SchedulerProvider.instance;
    HomePresenter $i$f$getInstance = this;
    addDisposable(paramObject.observeOn(SchedulerProvider.mainThread())
        .subscribe(model -> HomePresenter.onSojuLoaded($i$f$getInstance, model), e ->
            HomePresenter.logError(e)));
    loadRequestCount();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onScan(String data) {
    // Nothing is shown for a null scan or when no eatery is stored. Otherwise the view receives
    // the scanned text together with the eatery id.
    if (data == null)
      return;
    EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
    if (eatery == null)
      return;
    OrderMenuView view = this.view;
    view.showMessage(data, eatery.getId());
  }

  @Override
  public void loadEatery() {
    // Requires an eatery already saved in preferences. On success onEateryLoaded replaces it with
    // the server copy and does not touch the view.
    int eateryId = LoshipPreferences.requireInstance().getEatery().getId();
    Observable<? extends BaseResponse> paramObject = merchantService.getEatery(eateryId);
    SchedulerProvider schedulerProvider = SchedulerProvider.instance;
    HomePresenter $i$f$getInstance = this;
    addDisposable(paramObject.observeOn(SchedulerProvider.mainThread())
        .subscribe(response -> HomePresenter.onEateryLoaded(response), e ->
          HomePresenter.onEateryError($i$f$getInstance, e)));
  }

  @Override
  public void loadGroupDish(int groupDishId) {
    // A loaded group is shown. A null group or an error makes the view refresh its list instead.
    Observable<? extends BaseResponse> paramObject = dishService.getGroupDish(groupDishId);
    SchedulerProvider schedulerProvider = SchedulerProvider.instance;
    HomePresenter $i$f$getInstance = this;
    addDisposable(paramObject.observeOn(SchedulerProvider.mainThread())
        .subscribe(res -> HomePresenter.onGroupDishLoaded($i$f$getInstance, res), e ->
          HomePresenter.onGroupDishError($i$f$getInstance, e)));
  }

  /**
   * Services come from singleton accessors. The two use cases are wrapped in Lazy, so each is
   * looked up only on first use.
   */
  public HomePresenter(OrderMenuView view) {
    super(view);
    this.dataStore = LoshipPreferences.requireInstance();
    this.requestApi$delegate = LazyKt.lazy(RequestApiProvider.instance);
    this.dishService = DataRepository.companion.getInstance();
    this.merchantService = EateryUseCase.companion.getInstance();
    this.profileFetchAllowed = true;
    this.cart = new CartModel();
    this.orderApi$delegate = LazyKt.lazy(OrderApiProvider.instance);
  }

  public static final void ignoreBody(ResponseBody it) {}

  public static final void ignoreError(Throwable it) {}

  /**
   * Builds a token request from the completed Firebase task and the device id. getResult() throws
   * if the task failed; the exception is caught and logged, and the method ends without a request.
   * The reply body is discarded, and errors are only logged.
   */
  public static final void registerPushToken(HomePresenter this$0, Task it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(it, "it");
    GCMRequest req = null;
    try {
      if (it.isCanceled())
        return;
      String deviceId = DeviceUtils.getDeviceId();
      req = new GCMRequest((String)it.getResult(), deviceId);
    } catch (Exception e) {
      e.printStackTrace();
      req = null;
    }
    if (req == null)
      return;
    Observable<? extends ResponseBody> paramObject = ApiClient2.createService(NotificationApi.class).registerToken(req);
    SchedulerProvider schedulerProvider = SchedulerProvider.instance;
    this$0.addDisposable(paramObject.observeOn(SchedulerProvider.mainThread())
        .subscribe(body -> HomePresenter.ignoreBody(body), e -> HomePresenter.logRegisterError(e)));
  }

  public static final void logRegisterError(Throwable e) {
    if (e != null)
      e.printStackTrace();
  }

  /**
   * Re-enables profile fetching first, so even an empty response allows the next call. The phone
   * number and full name are copied only where the stored profile already has info and name
   * objects. The rest of the stored model is kept and saved back.
   */
  public static final void onProfileLoaded(HomePresenter this$0, BaseResponse res) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(res, "res");
    this$0.profileFetchAllowed = true;
    ProfileModel r = (ProfileModel)res.getData();
    if (r == null)
      return;
    ProfileModel profile = LoshipPreferences.requireInstance().getProfileModel();
    if (profile == null)
      return;
    ProfileInfoModel profileInfo = profile.getProfile();
    if (profileInfo != null)
      profileInfo.phoneNumber = r.getProfile().phoneNumber;
    ProfileName profileName = profile.getName();
    if (profileName != null)
      profileName.full = r.getName().full;
    LoshipPreferences.requireInstance().saveProfileModel(profile);
  }

  /**
   * Re-enables fetching so that a later loadProfile call can retry.
   */
  public static final void onProfileError(HomePresenter this$0, Throwable e) {
    e.printStackTrace();
    this$0.profileFetchAllowed = true;
  }

  /**
   * A null response or null data shows the no-network and empty states. Otherwise the detail fetch
   * uses the id returned by the server, not the one from the redirect.
   */
  public static final void onDishLoadedForRedirect(HomePresenter this$0, RedirectInfo redirectInfo, OrderMenuView orderMenuView, BaseResponse response) {
    OrderMenuView orderMenuView1;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(redirectInfo, "$redirectInfo");
    Intrinsics.checkNotNullParameter(orderMenuView, "$this_run");
    DishModel dish = (response == null) ? null : (DishModel)response.getData();
    if (dish == null) {
      orderMenuView1 = orderMenuView;
      orderMenuView1.showNoNetwork();
      orderMenuView1.showEmptyOrders();
    } else {
      this$0.loadDishForRedirect(redirectInfo, dish.getId());
    }
  }

  /**
   * Cart step of the different-id branch. A null dish ends silently, and a detail error shows only
   * the no-network state.
   */
  public static final void onDishLoadedForDetail(HomePresenter this$0, OrderMenuView this_run, RedirectInfo redirectInfo, BaseResponse response) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(this_run, "$this_run");
    Intrinsics.checkNotNullParameter(redirectInfo, "$redirectInfo");
    DishModel dish = (response == null) ? null : (DishModel)response.getData();
    if (dish == null)
      return;
    Observable<? extends BaseResponse> paramObject = this$0.dishService.getDishDetail(dish.getId() , false, false);
    SchedulerProvider schedulerProvider = SchedulerProvider.instance;
    HomePresenter homePresenter = this$0;
    this$0.addDisposable(paramObject.observeOn(SchedulerProvider.mainThread())
        .subscribe(detailRes -> HomePresenter.addDishToCart(this_run, redirectInfo, homePresenter, detailRes), e ->
          HomePresenter.onDishAddError(this_run, e)));
  }

  /**
   * Chooses the quantity to add. With stock tracking it is the smaller of the stock count and the
   * requested quantity; for example, stock 3 and a request of 5 give 3. Without stock tracking, or
   * with no wallet, the requested quantity is used. A quantity of 0 adds nothing. Otherwise a
   * clone of the dish with that quantity is merged into the cart, the cart is handed to
   * CheckoutCache, and update events are published.
   */
  public static final void addDishToCart(OrderMenuView this_run, RedirectInfo redirectInfo, HomePresenter this$0, BaseResponse detailRes) {
    Intrinsics.checkNotNullParameter(this_run, "$this_run");
    Intrinsics.checkNotNullParameter(redirectInfo, "$redirectInfo");
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this_run.showNoNetwork();
    DishModel dishModel = (detailRes == null) ? null : (DishModel)detailRes.getData();
    if (dishModel == null)
      return;
    Integer quantity = null;
    if (dishModel.isStockEnable() ) {
      WalletModel wallet = dishModel.getWallet() ;
      quantity = (wallet == null) ? null : Integer.valueOf((
          (wallet.getStockCount() >= redirectInfo.getDishQuantity()) ?
          redirectInfo.getDishQuantity() :
          wallet.getStockCount()));
    } else {
      quantity = Integer.valueOf(redirectInfo.getDishQuantity());
    }
    if ( (( quantity != null) ? quantity.intValue() : redirectInfo.getDishQuantity()) == 0)
      return;
    this$0.cart.setSupplierId(dishModel.getEateryId());
    CartModel cartModel = this$0.cart;
    DishModel dish = dishModel.clone();
    dish.setQuantity((quantity != null) ? quantity.intValue() : redirectInfo.getDishQuantity());
    cartModel.addDishWithMerging(dish);
    CheckoutCache.getInstance().setCart(this$0.cart);
    EventPublisher.publishDishUpdated();
    EventPublisher.publishRecommendChanged(dishModel.getId());
  }

  public static final void onDishAddError(OrderMenuView this_run, Throwable e) {
    Intrinsics.checkNotNullParameter(this_run, "$this_run");
    e.printStackTrace();
    this_run.showNoNetwork();
  }

  public static final void onCartDishError(OrderMenuView this_run, Throwable e) {
    e.printStackTrace();
    this_run.showNoNetwork();
  }

  public static final void logError(Throwable throwable) {
    Intrinsics.checkNotNullParameter(throwable, "obj");
    throwable.printStackTrace();
  }

  /**
   * Uses the same quantity rule as addDishToCart; for example, stock 0 gives 0, which shows the
   * empty state instead of adding. Unlike addDishToCart, a missing dish also shows the empty
   * state. A successful add ends by opening the redirect with the dish's eatery and id.
   */
  public static final void addDishFromRedirect(OrderMenuView this_apply, RedirectInfo redirectInfo, HomePresenter this$0, BaseResponse response) {
    Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
    Intrinsics.checkNotNullParameter(redirectInfo, "$redirectInfo");
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this_apply.showNoNetwork();
    Integer param = null;
    DishModel dishModel = (response == null) ? null : (DishModel)response.getData();
    if (dishModel == null) {
      this_apply.showEmptyOrders();
      return;
    }
    if (dishModel.isStockEnable() ) {
      WalletModel wallet = dishModel.getWallet() ;
      param = (wallet == null) ? null : Integer.valueOf((
          (wallet.getStockCount() >= redirectInfo.getDishQuantity()) ?
          redirectInfo.getDishQuantity() :
          wallet.getStockCount()));
    } else {
      param = Integer.valueOf(redirectInfo.getDishQuantity());
    }
    int amount = (param == null) ? redirectInfo.getDishQuantity() : param.intValue();
    if (amount == 0) {
      this_apply.showEmptyOrders();
    } else {
      this$0.cart.setSupplierId(dishModel.getEateryId());
      CartModel cartModel = this$0.cart;
      DishModel dish = dishModel.clone();
      dish.setQuantity(amount);
      cartModel.addDishWithMerging(dish);
      CheckoutCache.getInstance().setCart(this$0.cart);
      EventPublisher.publishDishUpdated();
      EventPublisher.publishRecommendChanged(dishModel.getId());
      this_apply.openRedirect(redirectInfo, dishModel.getEateryId() , dishModel.getId() );
    }
  }

  public static final void onRedirectError(OrderMenuView this_apply, Throwable e) {
    Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
    e.printStackTrace();
    this_apply.showNoNetwork();
    this_apply.showEmptyOrders();
  }

  public static final void onRedirectDishError(OrderMenuView this_run, Throwable e) {
    Intrinsics.checkNotNullParameter(this_run, "$this_run");
    e.printStackTrace();
    this_run.showNoNetwork();
    this_run.showEmptyOrders();
  }

  public static final void onDishDetailLoaded(OrderMenuView this_run, RedirectInfo redirectInfo, BaseResponse response) {
    Intrinsics.checkNotNullParameter(this_run, "$this_run");
    Intrinsics.checkNotNullParameter(redirectInfo, "$redirectInfo");
    DishModel dishModel = (response == null) ? null : (DishModel)response.getData();
    if (dishModel == null) {
      this_run.showEmptyOrders();
      return;
    }
    this_run.openRedirect(redirectInfo, dishModel.getEateryId() , dishModel.getId() );
  }

  public static final void onDishDetailError(OrderMenuView this_run, Throwable e) {
    Intrinsics.checkNotNullParameter(this_run, "$this_run");
    e.printStackTrace();
    this_run.showEmptyOrders();
  }

  /**
   * Does nothing when an active contract exists. Otherwise the view is told that a contract is
   * required, and a POTENTIAL_PARTNER or UNPOTENTIAL_PARTNER event is posted according to the
   * stored eatery, which must be present.
   */
  public static final void onContractLoaded(HomePresenter this$0, ContractMerchantModel model) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (model.isHavingActiveContract() )
      return;
    OrderMenuView view = this$0.view;
    if (view != null)
      view.showContractRequired();
    if (!LoshipPreferences.requireInstance().getEatery().isPotentialShipPartner() ) {
      EventBus.getInstance().post(new Event("UNPOTENTIAL_PARTNER"));
    } else {
      EventBus.getInstance().post(new Event("POTENTIAL_PARTNER"));
    }
  }

  public static final void onContractError(HomePresenter this$0, Throwable e) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    e.printStackTrace();
    OrderMenuView view = this$0.view;
    if (view != null)
      view.showError(e.getMessage());
  }

  /**
   * Requires an attached view, because checkNotNull throws when the view is null. A null or empty
   * list shows the load-start state.
   */
  public static final void onListLoaded(HomePresenter this$0, List list) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (list == null || list.isEmpty()) {
      OrderMenuView orderMenuView = this$0.view;
      Intrinsics.checkNotNull(orderMenuView);
      orderMenuView.showLoadStart();
    } else {
      OrderMenuView orderMenuView = this$0.view;
      Intrinsics.checkNotNull(orderMenuView);
      orderMenuView.showOrders(list);
    }
  }

  public static final void onListError(HomePresenter this$0, Throwable e) {
    OrderMenuView orderMenuView = this$0.view;
    Intrinsics.checkNotNull(orderMenuView);
    orderMenuView.showLoadStart();
    e.printStackTrace();
  }

  public static final void logCountError(Throwable e) {
    e.printStackTrace();
  }

  /**
   * Shows the number of requests still processing on the warehouse tab.
   */
  public static final void onRequestCountLoaded(HomePresenter this$0, CountRequestReturn countRequest) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    OrderMenuView view;
    if ((view = this$0.view) != null)
      view.showWarehouseTabCount(countRequest.getRequestProcessing());
  }

  /**
   * A response without data leaves the badge unchanged.
   */
  public static final void onUnseenCountLoaded(HomePresenter this$0, BaseResponse response) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (response.getData() == null)
      return;
    OrderMenuView view = this$0.view;
    if (view == null)
      return;
    CountUnSeen countUnSeen = (CountUnSeen)response.getData();
    view.showCount((countUnSeen == null) ? 0 : countUnSeen.getUnseen());
  }

  /**
   * Saves the server template exactly as received.
   */
  public static final void onPrintBillLoaded(HomePresenter this$0, BaseResponse response) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    PrintBillModel printBillModel = (PrintBillModel)response.getData();
    this$0.dataStore.savePrintBill(printBillModel);
  }

  /**
   * Builds a fallback template from eleven string resources, so a failed request still leaves a
   * template stored.
   */
  public static final void onPrintBillError(HomePresenter this$0, Throwable e) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    PrintBillModel printBillModel = new PrintBillModel(
        ResourceUtils2.getString(R.string.bill),
        ResourceUtils2.getString(R.string.bill_commission),
        ResourceUtils2.getString(R.string.bill_commission_vat),
        ResourceUtils2.getString(R.string.bill_order_custom),
        ResourceUtils2.getString(R.string.bill_header),
        ResourceUtils2.getString(R.string.bill_note),
        ResourceUtils2.getString(R.string.bill_order_line),
        ResourceUtils2.getString(R.string.bill_order_line_kitchen),
        ResourceUtils2.getString(R.string.bill_promotion),
        ResourceUtils2.getString(R.string.bill_total),
        ResourceUtils2.getString(R.string.bill_total_term));
    this$0.dataStore.savePrintBill(printBillModel);
  }

  public static final void onEateryLoaded(BaseResponse response) {
    LoshipPreferences.requireInstance().saveEatery((EateryModel)response.getData());
  }

  public static final void onEateryError(HomePresenter this$0, Throwable e) {
    OrderMenuView view = this$0.view;
    if (view != null)
      view.showError(e.getMessage());
  }

  public static final void onGroupDishLoaded(HomePresenter this$0, BaseResponse res) {
    GroupDishModel model = (GroupDishModel)res.getData();
    OrderMenuView view = this$0.view;
    if (view == null)
      return;
    if (model != null) {
      view.showGroupDish(model);
    } else {
      view.refreshList();
    }
  }

  public static final void onGroupDishError(HomePresenter this$0, Throwable e) {
    OrderMenuView view = this$0.view;
    if (view != null)
      view.refreshList();
    e.printStackTrace();
  }

  /**
   * Each eatery update only triggers a new request count; the model itself is not read.
   */
  public static final void onSojuLoaded(HomePresenter this$0, EaterySojuModel model) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.loadRequestCount();
  }

  /**
   * Dispatches on the event key. A null key or an unknown key is ignored, and cases that update
   * the view return early when no view is attached.
   */
  public static final void onEvent(HomePresenter this$0, Event event) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(event, "event");
    String key = event.getKey();
    if (key == null)
      return;
    switch (key) {
      case "SHOW_MANAGES_TAB": {
        OrderMenuView orderMenuView = this$0.view;
        if (orderMenuView == null)
          return;
        orderMenuView.showLoadEnd();
        break;
      }
      case "HIDE_INDICATOR_LOSHIP": {
        OrderMenuView orderMenuView = this$0.view;
        if (orderMenuView == null)
          return;
        orderMenuView.hideCompleted();
        break;
      }
      case "RELOAD_NOTIFICATION":
        this$0.loadNotifications();
        break;
      case "NOTIFICATIONCOUNT": {
        // NOTIFICATIONCOUNT events must be ValueEvents holding an Integer. A null value throws at
        // checkNotNullExpressionValue.
        ValueEvent notiCount = (ValueEvent)event;
        Integer quantityNoti = (Integer)notiCount.getValue();
        OrderMenuView orderMenuView = this$0.view;
        if (orderMenuView == null)
          return;
        Intrinsics.checkNotNullExpressionValue(quantityNoti, "quantityNoti");
        orderMenuView.showCount(quantityNoti.intValue());
        break;
      }
      case "SHOW_INDICATOR_LOSHIP": {
        OrderMenuView orderMenuView1 = this$0.view;
        if (orderMenuView1 == null)
          return;
        orderMenuView1.resetOrders();
        break;
      }
      default:
        break;
    }
  }
}

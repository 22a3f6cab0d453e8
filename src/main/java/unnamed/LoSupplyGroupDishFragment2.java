/*
 * Runs a pull-to-refresh list screen whose content comes from the OrderRatingPresenter built in
 * createPresenter. Each view callback turns presenter data into rows and puts them in the shared
 * adapter under one of the section classes registered in initAdapter, or fills a section with an
 * empty spacer. Taps on dishes, banners, ratings, orders, cities and view-all headers go back to
 * the presenter or start another activity. The isActive flag, set in onCreate and onResume and
 * cleared in onPause, gates the rating, photo-removal, cart-change and stock dialogs. The list is
 * seeded in onViewCreated, which also decides from the fragment arguments whether the city and buy
 * layouts show.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import lozi.loship_merchant.R;
import lozi.loship_merchant.fcm.tracking.event.screen.Screen;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.losupply.IndustryModel;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.OrderRatingLosupplyModel;
import lozi.loship_merchant.models.RatingLosupplyModel;
import lozi.loship_merchant.models.RecommendStatus;
import lozi.loship_merchant.models.banner.BannerModel;
import lozi.loship_merchant.models.cart.CartModel;
import lozi.loship_merchant.models.eatery.City;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.news.NewsSupplyModel;
import lozi.loship_merchant.models.redirect.RedirectInfo;
import lozi.loship_merchant.models.redirect.RedirectLosupplyScreen;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.loship_merchant.screens.banner.DetailBannerActivity;
import lozi.loship_merchant.screens.gallery.GalleryViewerActivity;
import lozi.loship_merchant.screens.landing.cities.CitiesActivity;
import lozi.loship_merchant.screens.lo_supply_group_dish.LoSupplyGroupDishActivity;
import lozi.loship_merchant.screens.lo_supply_order_detail.LoSupplyOrderDetailActivity;
import lozi.loship_merchant.screens.lo_supply_order_history.activity.LoSupplyOrderHistoryActivity;
import lozi.loship_merchant.screens.lo_supply_order_process.activity.LoSupplyOrderProcessActivity;
import lozi.loship_merchant.screens.lo_supply_recommend_details.LoSupplyRecommendActivity;
import lozi.loship_merchant.screens.lo_supply_recommend_viewall.LoSupplyRecommendViewAllActivity;
import lozi.loship_merchant.screens.lo_supply_wholesale.WholesaleActivity;
import lozi.loship_merchant.screens.login.activity.LoginActivity;
import lozi.loship_merchant.screens.rating_losupply.RatingLosupplyActivity;
import lozi.loship_merchant.screens.search_dish.SearchDishActivity;
import lozi.loship_merchant.utils.lozi.model.PhotoInfoModel;
import lozi.loship_merchant.widget.ReviewOrderView;

/**
 * The fields adapter, presenter, recyclerView, gridLayoutManager and swipeRefreshLayout, and
 * scrollTo, are not declared here, so they come from BaseCollectionFragment, typed on
 * DishListView4 for the presenter.
 */
public class LoSupplyGroupDishFragment2 extends BaseCollectionFragment<DishListView4> implements MerchantSupplyView, OrderListener, IndustrySelectListener, DishSelectionListener, View.OnClickListener, OnClickHandler, RatingHintListener, ReviewOrderView.OnViewAllClickListener, ReviewOrderView.OnOrderDetailClickListener, BannerView, LoadCallbacks, ItemListener {
   /**
    * Bound in onViewReady. bottomBarView and placeOrderView change together in showBottomBar and
    * hideBottomBar, which swap the button background between gray and red.
    */
   public View bottomBarView;
   public View placeOrderView;
   /**
    * Written only by showCart, with the formatted dish total followed by the currency label.
    */
   public TextView cartPriceText;
   public TextView searchViewText;

   /**
    * Made visible by showOrders and hidden by hideProgress.
    */
   public ReviewOrderView reviewOrderView;

   /**
    * cityLayout and buyLosupplyLayout are shown or hidden together in onViewCreated from the
    * landing flag; cityText gets its text in showCity.
    */
   public RelativeLayout cityLayout;
   public TextView cityText;
   public LinearLayout buyLosupplyLayout;

   /**
    * One dialog instance is kept for the fragment's lifetime; onPrepared registers this fragment
    * as its listener each time before showing it.
    */
   public RatingAppDetailDialogFragment eventTracker = new RatingAppDetailDialogFragment();

   /**
    * Set true in onCreate and onResume and false in onPause. Every dialog method that checks it returns without
    * showing anything while it is false.
    */
   public boolean isActive;

   public static LoSupplyGroupDishFragment2 newInstance() {
      Bundle b = new Bundle();
      // The key must equal the literal that onViewCreated reads back. Only this factory sets it to true, so
      // only fragments built here show the city and buy layouts.
      b.putBoolean(IS_FROM_LANDING, true);
      // A fragment made with the plain constructor has no arguments, so onViewCreated hides the
      // city and buy layouts for it.
      LoSupplyGroupDishFragment2 fragment = new LoSupplyGroupDishFragment2();
      fragment.setArguments(b);
      return fragment;
   }

   /**
    * onViewReady looks up its views by id in this layout, so those ids must exist in it.
    */
   @Override
   public int getLayoutId() {
      return R.layout.fragment_supply_group_dish;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return super.onCreateView(inflater, container, savedInstanceState);
   }

   @Override
   public boolean isRefreshEnabled() {
      return true;
   }

   /**
    * The base refresh runs first; presenter.dismiss() is called after it on every pull.
    */
   @Override
   public void onRefresh() {
      super.onRefresh();
      presenter.dismiss();
   }

   /**
    * All later presenter calls in this class go to this object, which is given this fragment as
    * its view.
    */
   @Override
   public DishListView4 createPresenter() {
      return new OrderRatingPresenter(this);
   }

   /**
    * Each class registered here is a section key later passed to addItem, addItems, setItem,
    * hasItems and indexOf, so any key used below must be in this list. Headers and spacers are
    * never registered; they are added as items under these keys.
    */
   @Override
   public void initAdapter() {
      registerItemType(TopEateryAdsItem.class);
      registerItemType(OrderStatusItem.class);
      registerItemType(RatingHintAdapter.class);
      registerItemType(BannerAdapter.class);
      registerItemType(LoadingAdapter.class);
      registerItemType(NewsFeedSection.class);
      registerItemType(DishListAdapter.class);
      registerItemType(NewLoSupplyAdapter.class);
      registerItemType(RecommendSupplyAdapter.class);
      registerItemType(BuyManyAdapter.class);
      registerItemType(IndustryListAdapter.class);
      registerItemType(UpcomingLoSupplyAdapter.class);
      registerItemType(MerchantRatingItem.class);
   }

   /**
    * The view fields are bound here, so any callback that touches them needs this to have run.
    * Only placeOrderView is routed to onClick; the search text gets its own handler.
    */
   @Override
   public void onViewReady(View view, ViewGroup container, Bundle savedInstanceState) {
      super.onViewReady(view, container, savedInstanceState);
      searchViewText = (TextView) view.findViewById(R.id.tvSearchView);
      cartPriceText = (TextView) view.findViewById(R.id.tvCartPrice);
      placeOrderView = view.findViewById(R.id.tv_place_order);
      bottomBarView = view.findViewById(R.id.rll_bottom_bar);
      placeOrderView.setOnClickListener(this);
      searchViewText.setOnClickListener(this::onSearchClick);
      reviewOrderView = (ReviewOrderView) view.findViewById(R.id.vv_review_order);
      cityLayout = (RelativeLayout) view.findViewById(R.id.rlt_city);
      cityText = (TextView) view.findViewById(R.id.tv_city);
      buyLosupplyLayout = (LinearLayout) view.findViewById(R.id.lnl_buy_losupply);
      TextView buyLosupplyText = (TextView) view.findViewById(R.id.tv_buy_losupply);
   }

   /**
    * A tap on the search bar is handed to presenter.showSaveSuccess; no screen is opened from
    * here.
    */
   private void onSearchClick(View view) {
      presenter.showSaveSuccess();
   }

   /**
    * Reached from reviewOrderView once showOrders has registered this fragment; the code goes
    * straight to presenter.showMessage.
    */
   @Override
   public void onOrderDetailClick(String code) {
      presenter.showMessage(code);
   }

   /**
    * Reached from reviewOrderView once showOrders has registered this fragment as its all-orders
    * listener.
    */
   @Override
   public void onViewAllClick() {
      if (getActivity() == null) {
         return;
      }
      // Returns early when getActivity() is null. The slide transition is set after starting, so it applies
      // to the screen just launched.
      Intent intent = new Intent(getActivity(), LoSupplyOrderHistoryActivity.class);
      startActivity(intent);
      getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      presenter.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public void onOrderError(int eateryId, String orderId) {
      // The analytics event carries the order id and is logged before the detail screen opens.
      AnalyticsTracker2.logEvent(new Screen.LoSupplyScreen.TabLoSupplyInside().onViewOrderDetail(orderId));
      Intent intent = new Intent(getActivity(), LoSupplyOrderDetailActivity.class);
      Bundle b = new Bundle();
      // The extras keys EATERY_ID and ORDER_ID are the names under which the detail screen
      // receives the two ids.
      b.putInt("EATERY_ID", eateryId);
      b.putString("ORDER_ID", orderId);
      intent.putExtras(b);
      startActivity(intent);
      getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
   }

   /**
    * Builds the industry section as a title header followed by a single IndustryListAdapter row
    * holding the whole list. This fragment is that row's listener, so a pick lands in
    * onIndustrySelected.
    */
   @Override
   public void showIndustries(List<IndustryModel> industries) {
      List<AdapterItem> items = new ArrayList<>();
      items.add(new HeaderSingleActionItem(ResourceUtils2.getString(R.string.industry_category_title)));
      items.add(new IndustryListAdapter(industries, this));
      adapter.addItems(IndustryListAdapter.class, items);
   }

   @Override
   public void onIndustrySelected(IndustryModel industry) {
      // Logs the chosen industry id, then opens the group dish screen for that industry.
      AnalyticsTracker2.logEvent(new Screen.LoSupplyScreen.TabLoSupplyInside().onSelectIndustry(industry.getId()));
      startActivity(LoSupplyGroupDishActivity.createIntent(getActivity(), industry));
   }

   /**
    * Adding a dish goes to presenter.addDish; removing one goes to presenter.editDish.
    */
   @Override
   public void onDishAdded(DishModel dish) {
      presenter.addDish(dish);
   }

   @Override
   public void onDishRemoved(DishModel dish) {
      presenter.editDish(dish);
   }

   public void onIndustriesEmpty() {

   }

   @Override
   public void onClick(View v) {
      // Only the place-order button is wired to this listener in onViewReady; any other id does
      // nothing.
      if (v.getId() == R.id.tv_place_order) {
         startActivity(LoSupplyOrderProcessActivity.createNoGroupDishIntent(getActivity()));
      }
   }

   @Override
   public void onPause() {
      super.onPause();
      isActive = false;
   }

   @Override
   public void updateCartCount(int count) {
      // Each call opens a new search screen carrying the given count.
      startActivity(SearchDishActivity.createIntent(getActivity(), count));
   }

   @Override
   public void onReloadRequested() {
      presenter.reloadAll();
   }

   /**
    * Builds the recommend variant of RatingHintDialog. onRatingDetailClicked builds the same
    * dialog with the not-recommend image, texts, tag and status. Nothing is shown without an
    * activity, a fragment manager and isActive.
    */
   @Override
   public void onRatingClicked(String slug, DebouncedTextWatcher watcher) {
      if (getActivity() == null) return;
      if (getFragmentManager() == null) return;
      if (!isActive) return;
      RatingHintDialog dialog = RatingHintDialog.newInstance();
      dialog.setImageResId(R.drawable.ic_rating_recommend);
      dialog.setTitle(getString(R.string.item_rating_hint_thanks_to));
      dialog.setHint(getString(R.string.item_rating_hint_tap_to_write));
      dialog.setTextWatcher(watcher);
      // Submitting sends RECOMMEND for this slug through presenter.updateRecommendStatus.
      dialog.setSubmitListener(() -> submitRecommendRating(slug));
      // Cancel has no action of its own here.
      dialog.setCancelListener(() -> Unit.INSTANCE);
      // Adding a photo runs the permission and camera flow in openPhotoPicker; removing one asks
      // for confirmation first.
      dialog.setAddPhotoListener(() -> onAddPhotoClicked());
      dialog.setPhotoRemovedListener((photo) -> onRecommendPhotoRemove(photo));
      dialog.show(getFragmentManager(), "showDialogRatingRecommend");
   }

   /**
    * Returns Unit so it can serve as the Kotlin function the dialog expects as a listener.
    */
   private Unit onAddPhotoClicked() {
      openPhotoPicker();
      return Unit.INSTANCE;
   }

   private Unit onRecommendPhotoRemove(PhotoInfoModel photo) {
      showRemovePhotoDialog(photo);
      return Unit.INSTANCE;
   }

   private Unit submitRecommendRating(String slug) {
      presenter.updateRecommendStatus(slug, RecommendStatus.RECOMMEND);
      return Unit.INSTANCE;
   }

   @Override
   public void onRatingDetailClicked(String slug, DebouncedTextWatcher watcher) {
      if (getActivity() == null) return;
      if (getFragmentManager() == null) return;
      if (!isActive) return;
      RatingHintDialog dialog = RatingHintDialog.newInstance();
      dialog.setImageResId(R.drawable.ic_rating_not_recommend);
      dialog.setTitle(getString(R.string.item_rating_hint_sorry));
      dialog.setHint(getString(R.string.item_rating_hint_tap_to_review));
      dialog.setTextWatcher(watcher);
      // Submitting here records NOT_RECOMMEND for the slug.
      dialog.setSubmitListener(() -> submitNotRecommendRating(slug));
      dialog.setCancelListener(() -> Unit.INSTANCE);
      dialog.setAddPhotoListener(() -> onAddPhotoClickedNotRecommend());
      dialog.setPhotoRemovedListener((photo) -> onNotRecommendPhotoRemove(photo));
      dialog.show(getFragmentManager(), "showDialogRatingNotRecommend");
   }

   private Unit submitNotRecommendRating(String slug) {
      presenter.updateRecommendStatus(slug, RecommendStatus.NOT_RECOMMEND);
      return Unit.INSTANCE;
   }

   /**
    * Behaves exactly as onAddPhotoClicked.
    */
   private Unit onAddPhotoClickedNotRecommend() {
      openPhotoPicker();
      return Unit.INSTANCE;
   }

   private Unit onNotRecommendPhotoRemove(PhotoInfoModel photo) {
      showRemovePhotoDialog(photo);
      return Unit.INSTANCE;
   }

   /**
    * Storage permission is checked before camera permission. Each missing permission is requested
    * with a return, and the camera is not opened after a grant, so the user has to tap again.
    * Storage uses request code 293; the camera result comes back to onActivityResult with code 292
    * and goes to the presenter. If no app can handle the intent, nothing happens.
    */
   public final void openPhotoPicker() {
      if (getActivity() != null) {
         if (!StoragePermissionUtils.hasStoragePermission(getActivity())) {
            StoragePermissionUtils.requestStoragePermission(getActivity(), 293);
            return;
         }
         if (!PermissionUtil.hasCameraPermission(getContext())) {
            PermissionUtil.requestCameraPermission(getActivity());
            return;
         }
         Intent intent = CameraUtils.createPhotoIntent(getContext());
         if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(intent, 292);
         }
      }
   }

   /**
    * Returns without showing when getFragmentManager() is null or the fragment is inactive.
    */
   public final void showRemovePhotoDialog(PhotoInfoModel photo) {
      if (getFragmentManager() != null && isActive) {
         // The confirm icon is a 110 dp square converted to pixels.
         int size = CurrencyFormatter.dpToPx(110);
         ConfirmImageDialog dialog = ConfirmImageDialog.newInstance();
         dialog.setShowBorder(true);
         dialog.setIconSize(size, size);
         dialog.setDescription(ResourceUtils2.getString(R.string.dialog_confirmRemovePhoto_description));
         dialog.setAcceptText(ResourceUtils2.getString(R.string.general_action_ok));
         dialog.setDeclineText(ResourceUtils2.getString(R.string.dialog_confirmRemovePhoto_cancel));
         // Accepting hands the photo to removePhoto; declining does nothing here.
         dialog.setAcceptListener(() -> removePhoto(photo));
         // The photo taken on this device is shown; without its bitmap the dialog opens with no
         // image.
         if (photo.getOriginalBitmap() != null) {
            dialog.setIconBitmap(photo.getOriginalBitmap());
         }
         dialog.show(getFragmentManager(), "showDialogWarningRemovePhoto");
      }
   }

   /**
    * Accept action of the remove-photo dialog; the photo goes to presenter.showPhoto.
    */
   private void removePhoto(PhotoInfoModel photo) {
      presenter.showPhoto(photo);
   }

   /**
    * Shows the order strip, gives it the orders, and registers this fragment for both its view-all
    * and order-detail callbacks.
    */
   @Override
   public void showOrders(List<OrderModel> orders) {
      reviewOrderView.setVisibility(View.VISIBLE);
      reviewOrderView.setOrders(orders);
      reviewOrderView.setNavigationAllOrdersListener(this);
      reviewOrderView.setNavigationOrderDetailListener(this);
   }

   @Override
   public void showOrdersEmpty() {
      // Marks the rating prompt as done; the order strip's visibility is left unchanged.
      RatingPolicy.Companion.markPrompted();
   }

   @Override
   public void showOrder(OrderModel order) {
      // The order row is added under the OrderStatusItem key, and hideOrder later replaces it.
      adapter.addItem(OrderStatusItem.class, new OrderStatusItem(order, getContext(), this));
   }

   @Override
   public void hideOrder() {
      // setItem replaces the whole section with a 1-px transparent spacer rather than leaving the
      // old order row in place.
      adapter.setItem(OrderStatusItem.class, new SpacingAdapter(1, 0));
   }

   /**
    * All three item callbacks from the rating dialog make the presenter show content again.
    */
   @Override
   public void onItemUpdated(RatingAppDetailDialogFragment dialog) {
      presenter.showContent();
   }

   @Override
   public void onItemRemoved(RatingAppDetailDialogFragment dialog) {
      presenter.showContent();
   }

   @Override
   public void onItemSelected(RatingAppDetailDialogFragment element) {
      presenter.showContent();
   }

   @Override
   public void onPrepared() {
      // Skipped when there is no fragment manager; the listener is set before showing.
      if (getFragmentManager() != null) {
         eventTracker.setListener(this);
         // The dialog is tagged with this fragment's tag.
         eventTracker.show(getFragmentManager(), getTag());
      }
   }

   @Override
   public void showRatingApp() {
      List<AdapterItem> items = new ArrayList<>();
      // A 10 dp gray spacer goes above the ads row, and the list then calls scrollTo(0).
      items.add(new SpacingAdapter(CurrencyFormatter.dpToPx(10), ResourceUtils2.getColor(R.color.gray_f6)));
      items.add(new TopEateryAdsItem(this));
      adapter.addItems(TopEateryAdsItem.class, items);
      scrollTo(0);
   }

   @Override
   public void onRelease() {
      // Actions are disabled before presenter.showContent runs.
      presenter.disableActions();
      presenter.showContent();
   }

   public final void hideBottomBar() {
      bottomBarView.setVisibility(View.GONE);
      placeOrderView.setBackgroundResource(R.drawable.bg_gray_eb_radius);
   }

   public final void showBottomBar() {
      bottomBarView.setVisibility(View.VISIBLE);
      placeOrderView.setBackgroundResource(R.drawable.sl_red_radius);
   }

   @Override
   public void showCart(CartModel cart) {
      // With null dishes the bar is hidden and the price text is left unchanged. With a non-null
      // list the price text is always updated; for example, two dishes show the bar, while an
      // empty list sets the price but hides the bar.
      if (cart.getDishes() != null) {
         SpannableStringBuilder builder = new SpannableStringBuilder();
         // Text is the formatted dish total, a space, then the currency string.
         builder.append(CurrencyFormatter.formatNumber(cart.getDishesTotal())).append(" ").append(ResourceUtils2.getString(R.string.general_currency));
         cartPriceText.setText(builder);
         if (cart.getDishes().size() > 0) {
            showBottomBar();
            return;
         }
         hideBottomBar();
      } else {
         hideBottomBar();
      }
   }

   @Override
   public void showProgress() {
      // Progress here only drives the pull-to-refresh spinner.
      swipeRefreshLayout.setRefreshing(true);
   }

   @Override
   public void dismissProgress() {
      swipeRefreshLayout.setRefreshing(false);
   }

   @Override
   public void hideRefresh() {
      // Fills the industry section with a zero-size spacer.
      adapter.addItem(IndustryListAdapter.class, new SpacingAdapter(0, 0));
   }

   @Override
   public void showIndustryPlaceholder() {
      // Puts a LoadingAdapter row in the industry section.
      adapter.addItem(IndustryListAdapter.class, new LoadingAdapter());
   }

   @Override
   public void showSelectedDishes(List<DishModel> dishes, Map<Integer, Integer> carts) {
      NewLoSupplyAdapter supplyAdapter = new NewLoSupplyAdapter(dishes, this, carts);
      if (adapter.hasItems(NewLoSupplyAdapter.class, 1)) {
         adapter.updateItem(NewLoSupplyAdapter.class, 1, supplyAdapter);
      } else {
         List<AdapterItem> items = new ArrayList<>();
         items.add(new HeaderSingleActionItem(ResourceUtils2.getString(R.string.new_lo_supply_title), this::onNewLoSupplyViewAllClick, false));
         items.add(supplyAdapter);
         adapter.addItems(NewLoSupplyAdapter.class, items);
      }
   }

   /**
    * Opens the view-all list built by createNewIntent; the other view-all handlers differ only in
    * the factory they call.
    */
   private void onNewLoSupplyViewAllClick(View view) {
      if (getActivity() != null) {
         getActivity().startActivity(LoSupplyRecommendViewAllActivity.createNewIntent(getActivity()));
      }
   }

   @Override
   public void showRetry() {
      // Fills the rating hint section with a zero-size spacer; onOrderCodeClicked and
      // showNewsEmpty reach this too.
      adapter.addItem(RatingHintAdapter.class, new SpacingAdapter(0, 0));
   }

   @Override
   public void hideProgress() {
      // Hides the order strip that showOrders reveals.
      reviewOrderView.setVisibility(View.GONE);
   }

   @Override
   public void onOrderCodeClicked(String error) {
      // The text goes to presenter.showTitle, and then the rating hint section is emptied.
      presenter.showTitle(error);
      showRetry();
   }

   @Override
   public void onLoadMore() {
      // Fills the merchant rating section with a zero-size spacer.
      adapter.addItem(MerchantRatingItem.class, new SpacingAdapter(0, 0));
   }

   @Override
   public void hideNewDishes() {
      // A 1 dp white spacer fills the new-dish section; the buy-many, ads and upcoming sections
      // use the same spacer.
      adapter.addItem(NewLoSupplyAdapter.class, new SpacingAdapter(CurrencyFormatter.dpToPx(1), ResourceUtils2.getColor(R.color.white)));
   }

   @Override
   public void onOrderSelected(OrderModel order) {

   }

   @Override
   public void showIndustryEmpty() {
      // Fills the recommend section with a zero-size spacer.
      adapter.addItem(RecommendSupplyAdapter.class, new SpacingAdapter(0, 0));
   }

   @Override
   public void hideDishes() {
      // Fills the purchased-dish section with a zero-size spacer.
      adapter.addItem(DishListAdapter.class, new SpacingAdapter(0, 0));
   }

   @Override
   public void showDishesFiltered(List<DishModel> dishesFiltered, Map<Integer, Integer> carts) {
      RecommendSupplyAdapter supplyAdapter = new RecommendSupplyAdapter(dishesFiltered, this, carts);
      if (adapter.hasItems(RecommendSupplyAdapter.class, 1)) {
         adapter.updateItem(RecommendSupplyAdapter.class, 1, supplyAdapter);
      } else {
         List<AdapterItem> items = new ArrayList<>();
         items.add(new HeaderSingleActionItem(getString(R.string.title_recommend_list_losupply_item), this::onRecommendListViewAllClick, false));
         items.add(supplyAdapter);
         adapter.addItems(RecommendSupplyAdapter.class, items);
      }
   }

   private void onRecommendListViewAllClick(View view) {
      if (getActivity() != null) {
         getActivity().startActivity(LoSupplyRecommendViewAllActivity.createAllIntent(getActivity()));
      }
   }

   @Override
   public void showDishesByQuantity(List<DishModel> dishesQuantity, Map<Integer, Integer> carts) {
      // Added with no header and no hasItems check; openWholesale is passed in as the row's
      // action.
      BuyManyAdapter buyManyAdapter = new BuyManyAdapter(getContext(), dishesQuantity, carts, this, this::openWholesale);
      adapter.addItem(BuyManyAdapter.class, buyManyAdapter);
   }

   private void openWholesale() {
      if (getActivity() != null) {
         getActivity().startActivity(WholesaleActivity.createWholesaleIntent(getActivity()));
      }
   }

   @Override
   public void hideDishesByQuantity() {
      adapter.addItem(BuyManyAdapter.class, new SpacingAdapter(CurrencyFormatter.dpToPx(1), ResourceUtils2.getColor(R.color.white)));
   }

   @Override
   public void showDishes(List<DishModel> dishes, Map<Integer, Integer> carts) {
      DishListAdapter dishAdapter = new DishListAdapter(dishes, this, carts);
      if (adapter.hasItems(DishListAdapter.class, 1)) {
         adapter.updateItem(DishListAdapter.class, 1, dishAdapter);
      } else {
         List<AdapterItem> items = new ArrayList<>();
         items.add(new HeaderSingleActionItem(getString(R.string.title_recommend_purchased_list_losupply_item), this::onRecommendPurchasedViewAllClick,
               false));
         items.add(dishAdapter);
         adapter.addItems(DishListAdapter.class, items);
      }
   }

   private void onRecommendPurchasedViewAllClick(View view) {
      if (getActivity() != null) {
         getActivity().startActivity(LoSupplyRecommendViewAllActivity.createPurchasedIntent(getActivity()));
      }
   }

   @Override
   public void showRatingResult(OrderRatingLosupplyModel ratingResult, DebouncedTextWatcher watcher) {
      // The row is built from the rating's code and lines, with this fragment as listener, and the
      // list then calls scrollTo(0).
      adapter.addItem(RatingHintAdapter.class, new RatingHintAdapter(getContext(), ratingResult.getCode(), ratingResult.getLines(), watcher, this));
      scrollTo(0);
   }

   @Override
   public void showRatingLosupply(int count, RatingLosupplyModel rating) {
      // Builds a 5 dp gray spacer, a header showing the count whose action opens the rating
      // screen, and the merchant rating row.
      List<AdapterItem> items = new ArrayList<>();
      items.add(new SpacingAdapter(CurrencyFormatter.dpToPx(5), ResourceUtils2.getColor(R.color.gray_f6)));
      items.add(new RatingLosupplyHeaderItem(ResourceUtils2.getString(R.string.rating_losupply_title), () -> openRatingLosupply(), count));
      items.add(new MerchantRatingItem(getActivity(), rating, true, this));
      adapter.addItems(MerchantRatingItem.class, items);
   }

   /**
    * Returns Unit so it fits the header's Kotlin action.
    */
   public final Unit openRatingLosupply() {
      if (getActivity() != null) {
         startActivity(RatingLosupplyActivity.newIntent(getActivity()));
      }
      return Unit.INSTANCE;
   }

   @Override
   public void showDishesSorted(List<DishModel> dishesSorted, Map<Integer, Integer> carts) {
      List<AdapterItem> items = new ArrayList<>();
      items.add(new HeaderSingleActionItem(ResourceUtils2.getString(R.string.upcoming_lo_supply_title), this::onUpcomingViewAllClick, false));
      items.add(new UpcomingLoSupplyAdapter(dishesSorted, this, carts));
      adapter.addItems(UpcomingLoSupplyAdapter.class, items);
   }

   private void onUpcomingViewAllClick(View view) {
      if (getActivity() != null) {
         getActivity().startActivity(LoSupplyRecommendViewAllActivity.createUpcomingIntent(getActivity()));
      }
   }

   @Override
   public void showDialogConfirmChangeCart(DishModel dishModel) {
      // Positive button removes the dish through presenter.removeDish; negative does nothing.
      if (getFragmentManager() != null && isActive) {
         ConfirmDialog dialog = ConfirmDialog.newInstance();
         dialog.setDescription(getString(R.string.search_dialog_dif_supplier_des));
         dialog.setTitle(getString(R.string.search_dialog_dif_supplier_title));
         dialog.setPositiveButton(getString(R.string.search_dialog_btn_positive), () -> removeDishFromCart(dishModel));
         dialog.setNegativeButton(getString(R.string.search_dialog_btn_negative), () -> Unit.INSTANCE);
         dialog.show(getFragmentManager(), "showDialogConfirmChangeCart");
      }
   }

   private Unit removeDishFromCart(DishModel dish) {
      presenter.removeDish(dish);
      return Unit.INSTANCE;
   }

   @Override
   public void showOutOfStockDialog(DishModel dish) {
      if (getFragmentManager() == null || !isActive) return;
      String name = dish.getName();
      // Every "%s" in the template is replaced with the dish name.
      String description = ResourceUtils2.getString(R.string.dialog_out_stock_description).replace("%s", name);
      String title = ResourceUtils2.getString(R.string.dialog_out_stock_title);
      String action = ResourceUtils2.getString(R.string.general_action_understand_1);
      SpannableStringBuilder builder = new SpannableStringBuilder(description);
      // highlight the dish name inside the description
      SpanBuilder span = SpanBuilder.from(builder);
      // The span starts at the first occurrence of the name. For template "%s is sold out" and
      // name "Tea", the text is "Tea is sold out" and the span covers 0 to 3; if the template's
      // own words contained the name earlier, that earlier match would be colored instead.
      span.setStart(description.indexOf(name));
      span.setEnd(description.indexOf(name) + name.length());
      span.setColor(ResourceUtils2.getColor(R.color.black_33));
      span.apply();
      ConfirmDialog dialog = ConfirmDialog.newInstance();
      dialog.setTitle(title);
      dialog.setSpannedDescription(builder);
      dialog.setPositiveButton(action, () -> Unit.INSTANCE);
      dialog.show(getFragmentManager(), "TAG");
   }

   @Override
   public void showMaxStockDialog(DishModel dish) {
      // The dish argument is not used; the description is a fixed string wrapped without any span.
      if (getFragmentManager() == null || !isActive) return;
      String title = ResourceUtils2.getString(R.string.dialog_max_stock_title);
      String description = ResourceUtils2.getString(R.string.dialog_max_stock_description);
      String action = ResourceUtils2.getString(R.string.general_action_understand_1);
      SpannableStringBuilder builder = new SpannableStringBuilder(description);
      ConfirmDialog dialog = ConfirmDialog.newInstance();
      dialog.setTitle(title);
      dialog.setSpannedDescription(builder);
      dialog.setPositiveButton(action, () -> Unit.INSTANCE);
      dialog.show(getFragmentManager(), "TAG");
   }

   @Override
   public void showMaxStockWithQuantityDialog() {
      ConfirmDialog dialog = ConfirmDialog.newInstance();
      dialog.setDescription(ResourceUtils2.getString(R.string.dialog_max_stock_description_with_quantity));
      dialog.setPositiveButton(ResourceUtils2.getString(R.string.general_action_understand_1), () -> Unit.INSTANCE);
      // The dialog is built either way, but shown only when getFragmentManager() is non-null.
      if (getFragmentManager() != null) {
         dialog.show(getFragmentManager(), ConfirmDialog.class.getSimpleName());
      }
   }

   @Override
   public void showErrorMessage() {
      // Shows a short toast built from message_error_message.
      Toast.makeText(getContext(), getString(R.string.message_error_message, ""), Toast.LENGTH_SHORT).show();
   }

   @Override
   public void onSupplyCleared() {
      // Replaces the news section with a zero-size spacer.
      adapter.setItem(NewsFeedSection.class, new SpacingAdapter(0, 0));
   }

   @Override
   public void showBanners(List<BannerModel> banners) {
      // A 10 dp gray spacer goes above the banners; this fragment is the banner row's listener, so
      // taps arrive in onBannerClick.
      List<AdapterItem> items = new ArrayList<>();
      items.add(new SpacingAdapter(CurrencyFormatter.dpToPx(10), ResourceUtils2.getColor(R.color.gray_f6)));
      items.add(new BannerAdapter(banners, this));
      adapter.addItems(BannerAdapter.class, items);
   }

   @Override
   public void onBannerClick(BannerModel banner) {
      // showSelectedIndex opens the same screen with an event intent and the same code 308, so
      // both results reach presenter.onActivityResult under one code.
      Intent intent = DetailBannerActivity.newBannerIntent(getActivity(), banner);
      // The result comes back through onActivityResult with request code 308.
      startActivityForResult(intent, 308);
   }

   @Override
   public void openLoSupplyRecommend(DishModel dish) {
      // Does nothing without an activity.
      if (getActivity() != null) {
         Intent intent = LoSupplyRecommendActivity.createItemDetailsIntent(getActivity(), dish);
         startActivity(intent);
      }
   }

   @Override
   public void showSelectedIndex(Integer position) {
      Intent intent = DetailBannerActivity.newEventIntent(getActivity(), position);
      startActivityForResult(intent, 308);
   }

   /**
    * Wired to the buy layout only when the landing flag is true. It redirects to MAIN with no id
    * or value, whereas openLogin also passes both ints.
    */
   private void onLoginClick(View view) {
      if (getActivity() != null) {
         Intent intent = LoginActivity.createIntent(getActivity(), new RedirectInfo(RedirectLosupplyScreen.MAIN));
         getActivity().startActivity(intent);
         getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
      }
   }

   @Override
   public void onLoginRequired(int redirectId, int redirectValue) {
      openLogin(redirectId, redirectValue);
   }

   public final void openLogin(int redirectId, int redirectValue) {
      if (getActivity() != null) {
         Intent intent = LoginActivity.createIntent(getActivity(), new RedirectInfo(redirectId, redirectValue, RedirectLosupplyScreen.MAIN));
         getActivity().startActivity(intent);
         getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
      }
   }

   @Override
   public void onResume() {
      // Sets the flag back after the base resume, so dialogs blocked since onPause can show again.
      super.onResume();
      isActive = true;
   }

   @Override
   public void onStop() {
      super.onStop();
   }


   @Override
   public void showEatery(EateryModel eatery) {

   }

   @Override
   public void showCity(City city) {
      cityText.setText(city.getName());
      if (getActivity() != null) {
         // The click listener is attached only while getActivity() is non-null. The name is set either way.
         cityText.setOnClickListener(this::onCityClick);
      }
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      // The base call runs first; then these presenter calls run in this order before the first
      // loading row is added under the LoadingAdapter key.
      super.onViewCreated(view, savedInstanceState);
      presenter.onBackPressed();
      presenter.enableActions();
      presenter.refreshList();
      presenter.showError();
      presenter.clearDishes();
      presenter.showConfirmDialog();
      // The city picked on the list this tab's city opens (SELECT_CITY): the tab shows it and reloads.
      presenter.subscribeToEvents();
      adapter.addItem(LoadingAdapter.class, new LoadingAdapter());

      boolean visible;
      // A missing bundle or missing key gives false. newInstance sets true, so only those
      // fragments show the city and buy layouts and call presenter.hideProgress.
      if (this.getArguments() != null && this.getArguments().containsKey("IS_FROM_LANDING")) {
         visible = this.getArguments().getBoolean("IS_FROM_LANDING", false);
      } else {
         visible = false;
      }
      if (visible) {
         ViewUtils.show(cityLayout);
         ViewUtils.show(buyLosupplyLayout);
         buyLosupplyLayout.setOnClickListener(this::onLoginClick);
         presenter.hideProgress();
      } else {
         ViewUtils.hide(cityLayout);
         ViewUtils.hide(buyLosupplyLayout);
      }
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Marks the fragment active before onResume runs, so dialogs requested during startup are not
      // dropped.
      super.onCreate(savedInstanceState);
      isActive = true;
      // These presenter calls come after super.onCreate, so the presenter must already exist by
      // then.
      presenter.showEmptyState();
      presenter.showProgress();
   }

   @Override
   public void showLoading() {
      try {
         int position = adapter.indexOf(RecommendSupplyAdapter.class);
         scrollToPositionDelayed(position);
      } catch (ItemNotFoundException e) {
         e.printStackTrace();
      }
   }

   @Override
   public void hideLoading() {
      try {
         int position = adapter.indexOf(IndustryListAdapter.class);
         scrollToPositionDelayed(position);
      } catch (ItemNotFoundException e) {
         e.printStackTrace();
      }
   }

   private void scrollToPosition(int position) {
      CenterSmoothScroller smoothScroller = new CenterSmoothScroller(getContext()) {
         @Override
         public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // RecyclerView's default is 25f per densityDpi milliseconds per pixel, so this scroll
            // is 4.8 times slower. At 480 dpi that is 0.25 ms per pixel, or about 250 ms for 1000
            // px.
            return 120f / displayMetrics.densityDpi;
         }

         @Override
         public int getVerticalDirection() {
            return -1;
         }
      };
      smoothScroller.setTargetPosition(position);
      gridLayoutManager.startSmoothScroll(smoothScroller);
   }

   @Override
   public void addDishToCart(DishModel dish) {
      // Adding a dish from a row opens its detail through presenter.showDishDetail instead of
      // changing the cart here.
      presenter.showDishDetail(dish);
   }

   public final void scrollToPositionDelayed(int position) {
      // Posts the smooth scroll to the RecyclerView's queue to run 100 ms later.
      recyclerView.postDelayed(() -> scrollToPosition(position), 100L);
   }

   @Override
   public void showComingSoonDialog() {
      // Only the fragment manager is checked, not isActive.
      if (getFragmentManager() != null) {
         ConfirmDialog dialog = ConfirmDialog.newInstance();
         dialog.setDescription(ResourceUtils2.getString(R.string.dialog_on_coming));
         dialog.setPositiveButton(ResourceUtils2.getString(R.string.general_action_understand_1), () -> Unit.INSTANCE);
         dialog.show(getFragmentManager(), ConfirmDialog.class.getSimpleName());
      }
   }

   @Override
   public void showNoInternet() {
      adapter.addItem(TopEateryAdsItem.class, new SpacingAdapter(CurrencyFormatter.dpToPx(1), ResourceUtils2.getColor(R.color.white)));
   }

   @Override
   public void onRetry2() {
      adapter.addItem(UpcomingLoSupplyAdapter.class, new SpacingAdapter(CurrencyFormatter.dpToPx(1), ResourceUtils2.getColor(R.color.white)));
   }

   @Override
   public void showMessage(String error, int errorCode) {
      // Returns silently when getActivity() is null. Otherwise opens the order detail built from the code
      // and message.
      if (getActivity() == null) {
         return;
      }
      Intent intent = LoSupplyOrderDetailActivity.createOrderIntent(getActivity(), errorCode, error);
      startActivity(intent);
   }

   @Override
   public void onStart() {
      super.onStart();
   }

   @Override
   public void openGallery(List<String> images) {
      // The image list goes unchanged to the gallery viewer.
      Intent intent = GalleryViewerActivity.createIntent(getActivity(), images);
      startActivity(intent);
   }

   @Override
   public void showNews(BaseResponse<List<NewsSupplyModel>> baseResponse) {
      // setItem replaces any earlier news section instead of appending to it.
      adapter.setItem(NewsFeedSection.class, new NewsFeedSection(baseResponse));
   }

   public void showNewsEmpty() {
      // Delegates to showRetry, which empties the rating hint section, not the news section.
      showRetry();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   private void onCityClick(View view) {
      // Opens the city list with startActivity, so no result comes back to this fragment.
      Intent intent = CitiesActivity.Companion.createIntent(getActivity());
      startActivity(intent);
   }

   @Override
   public void onRetry() {
      try {
         int position = adapter.indexOf(DishListAdapter.class);
         scrollToPositionDelayed(position);
      } catch (ItemNotFoundException e) {
         e.printStackTrace();
      }
   }

   private static final String IS_FROM_LANDING = "IS_FROM_LANDING";
}

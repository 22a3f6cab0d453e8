/*
 * Drives a merchant's orders screen: the presenter calls the show and hide methods of
 * OrderViewContract to set which lists, banners and layouts are visible, and the fragment turns
 * taps, swipes, dialog results and EventBus events back into presenter calls. onCreate registers
 * the presenter's events, onCreateView binds every view field, the click listeners and the five
 * RecyclerView adapters, and onViewCreated starts loading through switchMerchant and subscribes to
 * the EventBus. The view fields and adapters are shared state that many presenter-called methods
 * use without a null check, so those calls rely on onCreateView having run. Order detail is
 * rebuilt as a whole list of adapter items each time, while export, ads, promotions, contracts and
 * privacy screens are started as activities, with request code 306 leading to a reload of the
 * orders on return.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.app.ServicePrintWithWebView;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.LineModel;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.defination.OrderStatus;
import lozi.loship_merchant.models.eatery.EateryIncome;
import lozi.loship_merchant.models.eatery.MerchantLoShipInfoModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.screens.contract_merchant.activity.ContractsMerchantActivity;
import lozi.loship_merchant.screens.export.ExportToolActivity;
import lozi.loship_merchant.screens.home.activity.HomeActivity;
import lozi.loship_merchant.screens.merchant_ads.activity.MerchantAdsActivity;
import lozi.loship_merchant.screens.orderphoto.activity.OrderPhotoActivity;
import lozi.loship_merchant.screens.privacy.PrivacyActivity;
import lozi.loship_merchant.screens.promotions.activity.ListPromotionActivity;
import lozi.loship_merchant.screens.warehouse.export.MapExportActivity;
import lozi.loship_merchant.widget.TextViewEx;
import lozi.loship_merchant.widget.ThreeStateSwitch;
import lozi.loship_merchant.widget.eatery.RankEateryIncomesView;
import lozi.loship_merchant.widget.eatery.TopAdsEateryView;
import lozi.loship_merchant.widget.iconbox.IconBoxWidget;
import lozi.ship.model.PromotionType;
import kotlin.Unit;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Implements ten callback interfaces so adapter items, dialogs and views can take the fragment
 * itself as their listener; onOrderSelected appears in two overloads.
 */
public class OrdersFragment extends BaseMvpFragment<OrdersPresenter>
    implements OrderViewContract, OrderCallbacks, View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener, LineListener, OrderSelectListener, OnActionListener,
    LoadCallbacks, ItemListener, PaymentCallback2 {

  /**
   * Hidden with INVISIBLE rather than GONE, so it keeps its space in the layout.
   */
  public IconBoxWidget buyFreeshipBox;
  /**
   * Shown together with the buy-ads promotion text and hidden again in showNoOrders and
   * hideAdsPromotion.
   */
  public View trickView;
  public View loshipOrderLayout;
  public View openLoshipButton;
  /**
   * Gets this fragment as click listener in bindViews, but onClick has no case for it;
   * showLoshipInfo replaces that listener with one that copies the shown code.
   */
  public View copyCodeButton;
  public TextViewEx codeText;
  public TextViewEx descriptionText;
  public TopAdsEateryView topAdsView;
  public TextViewEx buyAdsPromotionText;
  public View notNewOrderLayout;
  public LinearLayout contractsWarningLayout;
  public View emptyView;
  public View checkinLayout;
  /**
   * Its checked state is read, and the opposite requested, both on tap and when the 1103
   * permission result returns.
   */
  public ThreeStateSwitch readyReceiveSwitch;
  public SwipeRefreshLayout refreshLayout;
  /**
   * Horizontal strip of compact order cards; detailAdapter holds the single-column order detail.
   */
  public MultiTypeAdapter compactAdapter;
  public MultiTypeAdapter detailAdapter;
  public MultiTypeAdapter dialogAdapter;
  public MultiTypeAdapter registerAdapter;
  public MultiTypeAdapter topEateryAdsAdapter;
  /**
   * Holds the EventBus subscription; null until onViewCreated first runs, and onDestroy calls
   * clear() on it without a check.
   */
  public CompositeDisposable subscriptions;
  public RecyclerView detailList;
  public RecyclerView dialogList;
  public RecyclerView registerList;
  public RankEateryIncomesView rankIncomesView;
  public RankEateryIncomesView rankContractIncomesView;
  public View spaceRegisterView;
  public RecyclerView topEateryAdsList;
  public RecyclerView compactList;
  public TextView topEateryAdsTitle;
  public IconBoxWidget promotionCenterBox;
  public IconBoxWidget buyAdsBox;

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The same call is made on pull-to-refresh through onRefreshOrders, so the first load and a
    // refresh take one path.
    presenter.switchMerchant();
    // A recreated view runs this again; disposing the old container ends the previous
    // subscription, so each event is handled once rather than once per view created.
    if (subscriptions != null) {
      subscriptions.dispose();
    }
    subscriptions = new CompositeDisposable();
    // onEvent touches view fields, so subscribing only once the view exists keeps those fields
    // bound when events arrive.
    subscriptions.add(EventBus.getInstance().subscribe(event -> {
      OrdersFragment.this.onEvent(event);
    }));
  }

  /**
   * Handles two keys and ignores any other. ORDERS_CHANGED reloads the check-in status before the
   * orders; CHANGE_MERCHANT_STATUS only acts when the stored preference says orders are accepted,
   * hiding the check-in layout and showing the no-new-order layout, the reverse of
   * showReadyReceiveOff. When the preference is off nothing changes here.
   */
  private void onEvent(Event event) throws Exception {
    switch (event.getKey()) {
      case "ORDERS_CHANGED":
        presenter.loadCheckInStatus();
        presenter.loadOrders();
        break;

      case "CHANGE_MERCHANT_STATUS":
        LoshipPreferences loshipPreferences = LoshipPreferences.requireInstance();
        if (loshipPreferences.isReadyReceiveOrder()) {
          checkinLayout.setVisibility(View.GONE);
          notNewOrderLayout.setVisibility(View.VISIBLE);
        }
        break;
    }
  }

  @Override public OrdersPresenter createPresenter() {
    return new MerchantHomePresenter(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_orders_layout, null);

    // bindViews must run before bindClickListeners, which sets listeners on the fields bindViews
    // assigns; the other way round those fields would still be null.
    bindViews(view);

    bindClickListeners();

    initRecyclerViews(view);

    return view;
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode){
      // Repeats the switch toggle once the permission answer arrives; grantResults is not read, so
      // this happens whether or not it was granted.
      case 1103:
        presenter.checkInWithTracking(!this.readyReceiveSwitch.isChecked());
        break;
    }
  }

  /**
   * Creates the five adapters and attaches each to its list with a layout manager: compact orders
   * scroll horizontally, the detail list is a vertical grid of one span, which lays out like a
   * vertical list, and the dialog, register and top-ads lists are vertical. showCompactOrders,
   * showOrderDetail and the other show methods call setItems on these adapters, so they need this
   * to have run.
   */
  public final void initRecyclerViews(View view) {
    this.dialogAdapter = new MultiTypeAdapter();
    dialogList = view.findViewById(R.id.rcl_dialog);
    dialogList.setLayoutManager(
        new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false)
    );
    dialogList.setAdapter(this.dialogAdapter);

    registerAdapter = new MultiTypeAdapter();
    registerList = (RecyclerView) view.findViewById(R.id.rcl_register);
    registerList.setLayoutManager(
        new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false)
    );
    registerList.setAdapter(this.registerAdapter);

    compactList = view.findViewById(R.id.rcl_compact);

    detailList = view.findViewById(R.id.rcl_detail);

    topEateryAdsList = view.findViewById(R.id.rcl_top_eatery_ads);

    topEateryAdsTitle = view.findViewById(R.id.tv_title_top_eatery_ads);

    compactAdapter = new MultiTypeAdapter();
    LinearLayoutManager layoutManager =
        new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

    compactList.setLayoutManager(layoutManager);
    compactList.setAdapter(compactAdapter);

    GridLayoutManager detailLayoutManager =
        new GridLayoutManager(this.getContext(), 1, GridLayoutManager.VERTICAL, false);

    detailList.setLayoutManager(detailLayoutManager);

    detailAdapter = new MultiTypeAdapter();
    detailList.setAdapter(detailAdapter);

    LinearLayoutManager layoutManagerTopAds =
        new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

    topEateryAdsAdapter = new MultiTypeAdapter();
    topEateryAdsList.setLayoutManager(layoutManagerTopAds);
    topEateryAdsList.setAdapter(topEateryAdsAdapter);
  }

  /**
   * Assigns every view field except the lists and their title, which initRecyclerViews finds, and
   * sets this fragment as click listener on the open-app, copy and buy-ads-promotion views; the
   * remaining listeners come from bindClickListeners.
   */
  public final void bindViews(View view) {
    refreshLayout = view.findViewById(R.id.swipe_refresh);
    emptyView = view.findViewById(R.id.lnl_empty);
    checkinLayout = view.findViewById(R.id.rll_checkin);
    readyReceiveSwitch = view.findViewById(R.id.switch_ready_receive_order);
    trickView = view.findViewById(R.id.lnl_trick);
    topAdsView = view.findViewById(R.id.view_top_ads_eatery);
    notNewOrderLayout = view.findViewById(R.id.lnl_not_new_order);
    buyAdsPromotionText = view.findViewById(R.id.tv_buy_ads_promotion);
    promotionCenterBox = view.findViewById(R.id.icb_promotion_center);
    buyAdsBox = view.findViewById(R.id.icb_buy_ads);
    buyFreeshipBox = view.findViewById(R.id.icb_buy_freeship);
    loshipOrderLayout = view.findViewById(R.id.lnlOrderLoship);
    openLoshipButton = view.findViewById(R.id.buttonOpenLoship);
    codeText = view.findViewById(R.id.tvCode);
    descriptionText = view.findViewById(R.id.tvDescription);
    openLoshipButton.setOnClickListener(this);
    copyCodeButton = view.findViewById(R.id.btnCopy);
    copyCodeButton.setOnClickListener(this);
    buyAdsPromotionText.setOnClickListener(this);

    rankIncomesView = view.findViewById(R.id.view_rank_eatery_incomes);

    rankContractIncomesView = view.findViewById(R.id.view_rank_eatery_incomes_contract);

    spaceRegisterView = view.findViewById(R.id.view_space_register);

    contractsWarningLayout = view.findViewById(R.id.icl_warning_contracts_merchant);
  }

  /**
   * Does nothing while dialogList is not bound; otherwise hides it and empties its adapter.
   */
  @Override public void hideDialogList() {
    if(this.dialogList != null) {
      dialogList.setVisibility(View.GONE);
      dialogAdapter.clearItems();
    }
  }

  /**
   * Replaces the dialog list's content with one TopEateryAdsItem that reports back to this
   * fragment.
   */
  @Override
  public void showDialogList() {
    dialogList.setVisibility(View.VISIBLE);
    List<AdapterItem> dialogItems = new ArrayList<>();
    dialogItems.add( new TopEateryAdsItem(this));
    dialogAdapter.setItems(dialogItems);
  }

  /**
   * Leaves the register list as the only visible list, hiding the dialog, compact, detail and
   * top-ads lists and the empty view, and fills it with one ShippingServiceAdapter item carrying
   * the message.
   */
  @Override
  public void showRegisterMessage(String message) {
    registerList.setVisibility(View.VISIBLE);
    dialogList.setVisibility(View.GONE);
    compactList.setVisibility(View.GONE);
    detailList.setVisibility(View.GONE);
    topEateryAdsList.setVisibility(View.GONE);
    emptyView.setVisibility(View.GONE);

    List<AdapterItem> items = new ArrayList<>();
    items.add(new ShippingServiceAdapter(message, this));
    registerAdapter.setItems(items);
  }

  /**
   * Only registerList is null-checked; spaceRegisterView and both rank views are used directly, so
   * this needs bindViews to have run.
   */
  @Override public void hideRegisterAndRank() {
    if(this.registerList != null) {
      registerList.setVisibility(View.GONE);
      registerAdapter.clearItems();
    }
    spaceRegisterView.setVisibility(View.GONE);
    rankIncomesView.setVisibility(View.GONE);
    rankContractIncomesView.setVisibility(View.GONE);
  }

  /**
   * Each compact card gets its own order plus the whole intervalOrders list. An empty orders list
   * still makes the strip visible, with no items in it.
   */
  @Override
  public void showCompactOrders(List<OrderModel> orders, List<OrderModel> intervalOrders) {
    List<AdapterItem> items = new ArrayList<>();
    for (OrderModel order : orders) {
      CompactOrderItem item = new CompactOrderItem(order, intervalOrders, this);
      items.add(item);
    }
    compactList.setVisibility(View.VISIBLE);
    compactAdapter.setItems(items);
  }

  @Override
  public void showOrderReadyToPick(String code) {
    // The resource text holds two placeholders: %s1 becomes the order code in the default text
    // color and regular style, %s2 becomes the manage label in blue and bold. Each SpanBuilder is
    // built over the same message and applied before the popup shows it.
    SpannableStringBuilder message = new SpannableStringBuilder(
        getString(R.string.content_popup_order_ready_to_pick));

    SpanBuilder spanBuilderTxt = SpanBuilder.from(message);
    spanBuilderTxt.replace("%s1", code);
    spanBuilderTxt.setTextColor(ResourceUtils2.getColor(R.color.text_default));
    spanBuilderTxt.setAlignment(StyleSpans.REGULAR);
    spanBuilderTxt.apply();

    SpanBuilder spanBuilderTxtManage = SpanBuilder.from(message);
    spanBuilderTxtManage.replace("%s2", getString(R.string.menu_manage));
    spanBuilderTxtManage.setTextColor(ResourceUtils2.getColor(R.color.blue_3e));
    spanBuilderTxtManage.setAlignment(StyleSpans.BOLD);
    spanBuilderTxtManage.apply();

    // Tapping the popup posts SHOW_MANAGES_TAB on the EventBus; the lambda returns Unit.INSTANCE
    // because the callback is a Kotlin function returning Unit.
    PopupTopHelper.show(message, getContext(), getView(), 20*1000, () -> {
      EventBus.getInstance().post(new Event("SHOW_MANAGES_TAB"));

      return Unit.INSTANCE;
    });
  }

  /**
   * Shows the contracts warning, which opens the contracts screen when tapped, and hides the
   * top-ads list, trick view, top-ads eatery view and buy-ads promotion text. showBuyAdsPromotion
   * undoes the warning and promotion parts.
   */
  @Override public void showNoOrders() {
    contractsWarningLayout.setOnClickListener((view) -> {
      onContractsClick(view);
    } );
    contractsWarningLayout.setVisibility(View.VISIBLE);
    topEateryAdsList.setVisibility(View.GONE);
    hideTrickView();
    hideTopAdsEatery();
    buyAdsPromotionText.setVisibility(View.GONE);

  }

  /**
   * Only marks the rating prompt as shown through RatingPolicy; no view changes here.
   */
  @Override public void dismissLoading() {
    RatingPolicy.Companion.markPrompted();
  }

  @Override public void showCheckInButton() {
    checkinLayout.setVisibility(View.VISIBLE);
  }

  /**
   * The reverse of showBuyAdsPromotion, except that the contracts warning is left as it is.
   */
  @Override public void hideAdsPromotion() {
    hideTrickView();
    buyAdsPromotionText.setVisibility(View.GONE);
  }

  /** The buy-ads and buy-freeship boxes open the eatery's ads. */
  @Override public void openEateryDetail(int eateryId) {
    openMerchantAds(0);
  }

  @Override public void hideBuyFreeship() {
    buyFreeshipBox.setVisibility(View.INVISIBLE);
  }

  @Override public void showBuyFreeship() {
    buyFreeshipBox.setVisibility(View.VISIBLE);
  }

  @Override
  public void showBuyAdsPromotion() {
    contractsWarningLayout.setVisibility(View.GONE);
    showTrickView();
    buyAdsPromotionText.setVisibility(View.VISIBLE);
  }

  /**
   * Binds the merchant's own eatery with the YOUR_EATERY rank; the name goes through the
   * your_eatery_name format and the address through getAddress().getFull(), so an eatery without
   * an address throws here.
   */
  @Override public void showTopEateryAds(EateryModel eateryModel) {
    topAdsView.setVisibility(View.VISIBLE);
    topAdsView.bindData(eateryModel.getAvatar(),
        getString(
            R.string.your_eatery_name, eateryModel.getName()), eateryModel.getAddress().getFull(),
        eateryModel.getTotalDoneOrderIfBoughtAdsOrNot(), eateryModel.getUsername(),
        eateryModel.getSlug(), TopAdsEateryView.Rank.YOUR_EATERY, false, false);
  }

  @Override public void hideTopAdsEatery() {
    topAdsView.setVisibility(View.GONE);
  }

  /**
   * The title formats the item count into its string, so 5 items give the resource text with 5,
   * then bolds and colors it. Alignment and line spacing are set each time because
   * showTopEateryAdsEmpty changes both on the same TextView.
   */
  @Override public void showTopEateryAdsList(List<AdapterItem> items) {
    topEateryAdsList.setVisibility(View.VISIBLE);
    topEateryAdsAdapter.setItems(items);
    SpannableStringBuilder title =
        new SpannableStringBuilder(getString(R.string.fragment_orders_top_eatery_ads_title, items.size()));
    SpanStyleUtils.applyBoldAndColor(title, R.color.black_33);

    topEateryAdsTitle.setText(title);
    topEateryAdsTitle.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
    topEateryAdsTitle.setLineSpacing(0, 1);
  }

  /**
   * Hides and empties the list and builds a centered title whose first occurrence of the
   * be-the-first phrase is colored red; the 1.2 line-spacing multiplier and center alignment stay
   * until showTopEateryAdsList resets them.
   */
  @Override public void showTopEateryAdsEmpty() {
    topEateryAdsList.setVisibility(View.GONE);
    topEateryAdsAdapter.clearItems();

    String be_the_first = getString(R.string.ads_intro_be_the_first);
    SpannableStringBuilder title = new SpannableStringBuilder(
        getString(
            R.string.fragment_orders_top_eatery_ads_title_empty, be_the_first
        )
    );
    SpanStyleUtils.applyStyleToFirstMatch(title, be_the_first, R.color.red_f7);
    topEateryAdsTitle.setText(title);
    topEateryAdsTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    topEateryAdsTitle.setLineSpacing(0, 1.2f);
  }

  /**
   * Makes this fragment the refresh listener and the click listener of the switch and the three
   * icon boxes, so onRefresh and onClick receive them.
   */
  public final void bindClickListeners() {
    refreshLayout.setOnRefreshListener(this);
    readyReceiveSwitch.setOnClickListener(this);
    promotionCenterBox.setOnClickListener(this);
    buyAdsBox.setOnClickListener(this);
    buyFreeshipBox.setOnClickListener(this);
  }

  /**
   * Rebuilds the whole detail list in a fixed order: order info, hanging-order note if any,
   * shipper row if a shipper is set, assign item for early statuses, assigned time, order note if
   * not empty, first-order marker, print entry, the numbered lines, order actions, the
   * ready-to-pick-up action unless already ready, the auto-scan item when the order needs it and
   * isAutoScan is true, and a 16 spacer. setItems replaces whatever the adapter held before.
   */
  @Override
  public void showOrderDetail(OrderModel order, boolean isAutoScan) {
    List<AdapterItem> items = new ArrayList<>();

    OrderInfoItem infoItem = new OrderInfoItem(order);
    items.add(infoItem);
    if (order.existHangingOrder()) {
      NoteItem noteItem = new NoteItem(order.getHangingOrder().getNote());
      items.add(noteItem);
    }
    if (order.getShipper() != null) {
      ShipperInfoRow shipperItem = new ShipperInfoRow(order, new OrderListener2() {
        @Override public void onCallShipper(String phone) {
          // ACTION_DIAL opens the dialer with the number filled in without placing the call, so no
          // call permission is needed.
          Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
          phoneIntent.setData(Uri.parse("tel:" + phone));
          startActivity(phoneIntent);
        }
      });
      items.add(shipperItem);
    }
    addStatusActions(items, order);
    AssignedTimeItem assignedTimeItem = new AssignedTimeItem(order.getAssignedAt());
    items.add(assignedTimeItem);
    if (!TextUtils.isEmpty(order.getNote())) {
      OrderNoteItem orderNoteItem = new OrderNoteItem(order.getNote());
      items.add(orderNoteItem);
    }
    if (order.isFirstTimeEateryOrder()) {
      FirstOrderItem firstOrderItem = new FirstOrderItem();
      items.add(firstOrderItem);
    }
    PrintItem printItem = new PrintItem(view -> showPrintMenu(order, view));
    items.add(printItem);
    // Line numbers start at 1: an order with three lines shows 1, 2 and 3, since i++ passes the
    // value before incrementing it.
    int i = 1;
    for (LineModel line : order.getLines()) {
      OrderLineItem item = new OrderLineItem(line, i++, this);
      items.add(item);
    }

    OrderActionsItem orderActionsItem = new OrderActionsItem(order, this);
    items.add(orderActionsItem);

    if(!order.isReadyToPickup()) {
      OrderActionAdapter orderActionAdapter = new OrderActionAdapter(order, this);
      items.add(orderActionAdapter);
    }

    if (order.isNeedAutoScanQRCodeExport() && isAutoScan) {
      AutoScanItem autoScanItem = new AutoScanItem(order, this);
      items.add(autoScanItem);
    }

    SpacingAdapter spacingItem =
        new SpacingAdapter(16, ResourceUtils2.getColor(R.color.main_app));
    items.add(spacingItem);
    detailList.setVisibility(View.VISIBLE);
    detailAdapter.setItems(items);
  }

  /**
   * Hides the dialog list, empty view and check-in layout and shows the no-new-order layout; the
   * order lists themselves are not touched.
   */
  @Override public void showOrdersList() {
    hideDialogList();
    emptyView.setVisibility(View.GONE);
    checkinLayout.setVisibility(View.GONE);
    notNewOrderLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Shows the print-option dialog for this order; the chosen option is handled by the listener set
   * below.
   */
  private void showPrintMenu(final OrderModel orderModel, View view) {
    PrintDialog printDialog = PrintDialog.newInstance();
    printDialog.setListener(new PrintOptionListener() {
      // The three print options differ only in the key the order goes under to the print service,
      // which may not be running yet. Without permission, only the permission request is made.
      @Override public void onPrintAll() {
        if (PermissionHelper.instance.hasPermission(getActivity())) {
          Intent myService = new Intent(getActivity(), ServicePrintWithWebView.class).putExtra("PRINT_ORDER_ALL", orderModel);
          getActivity().startService(myService);
        } else {
          PermissionHelper.instance.requestPermission(getActivity());
        }
      }

      @Override public void onPrintKitchen() {
        if (PermissionHelper.instance.hasPermission(getActivity())) {
          Intent myService = new Intent(getActivity(), ServicePrintWithWebView.class).putExtra("PRINT_ORDER_KITCHEN", orderModel);
          getActivity().startService(myService);
        } else {
          PermissionHelper.instance.requestPermission(getActivity());
        }
      }

      @Override
      public void onPrintCustomer() {
        if (PermissionHelper.instance.hasPermission(getActivity())) {
          Intent myService = new Intent(getActivity(), ServicePrintWithWebView.class).putExtra("PRINT_ORDER_CUSTOMER", orderModel);
          getActivity().startService(myService);
        } else {
          PermissionHelper.instance.requestPermission(getActivity());
        }
      }
    });
    printDialog.show(getFragmentManager(), "");
  }

  /**
   * Dispatches by view id. The switch requests the opposite of its reported state, the promotion
   * box opens the promotion list, and both icon boxes and the buy-ads promotion text ask the
   * presenter to open the eatery detail. The open-app button launches the app if installed and
   * otherwise the store; any exception there is printed and dropped, leaving the screen as it was.
   * Other ids, such as the copy button's, do nothing here.
   */
  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.switch_ready_receive_order:
        presenter.checkInWithTracking(!this.readyReceiveSwitch.isChecked());
        break;

      case R.id.icb_promotion_center:
        openPromotionList();
        break;

      case R.id.icb_buy_ads:
      case R.id.icb_buy_freeship:
        presenter.openEateryDetail();
        break;

      case R.id.tv_buy_ads_promotion:
        presenter.openEateryDetail();
        break;

      case R.id.buttonOpenLoship:{
        try {
          if (DeviceUtils.isAppInstalled(ResourceUtils2.getContext())) {
            AppLauncher.openApp(ResourceUtils2.getContext());
          } else {
            AppLauncher.openStore(ResourceUtils2.getContext());
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
        break;
    }
  }

  /**
   * Skipped when the fragment has no activity.
   */
  private void onContractsClick(View view) {
    if (getActivity() != null) {
      startActivity(ContractsMerchantActivity.newIntent(getActivity()));
    }
  }

  public final void openPromotionList() {
    if (getActivity() == null) {
      return;
    }
    startActivity(ListPromotionActivity.createIntent(getActivity()));
    // The slide transition comes right after startActivity so it applies to this screen change.
    getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
  }

  @Override public int getSelectedTab() {
    // Returns -1 when the host is not a HomeActivity, including when getActivity() returns null.
    if (getActivity() instanceof HomeActivity) {
      return ((HomeActivity) getActivity()).getCurrentPagePosition();
    }
    return -1;
  }

  /**
   * clear() disposes the EventBus subscription but keeps the container usable; it is not
   * null-checked, so this expects onViewCreated to have run.
   */
  @Override public void onDestroy() {
    subscriptions.clear();
    super.onDestroy();
  }

  /**
   * Rebinds every compact card from the items the adapter already holds, without new data.
   */
  @Override public void refreshCompactList() {
    compactAdapter.notifyDataSetChanged();
  }

  @Override public void hideTrickView() {
    trickView.setVisibility(View.GONE);
  }

  @Override public void showTrickView() {
    trickView.setVisibility(View.VISIBLE);
  }

  /**
   * Order cards and the ready-to-pick-up action both end here, loading the tapped order's detail
   * through the presenter.
   */
  @Override public void onOrderTap(OrderModel orderModel) {
    presenter.loadOrderDetail(orderModel);
  }

  /** The order's ready-to-pick-up action. */
  @Override public void onOrderAction(OrderModel order) {
    onOrderTap(order);
  }

  @Override public void retryLoadOrder() {
    presenter.loadOrders();
  }

  @Override public void onRefresh() {
    onRefreshOrders();
  }

  /**
   * The single-argument overload opens the export tool; the two-argument one below hands the order
   * to presenter.selectOrder instead.
   */
  @Override public void onOrderSelected(OrderModel order) {
    openExportTool(order);
  }

  @Override public void onRefreshOrders() {
    presenter.switchMerchant();
  }

  @Override public void showRefreshing() {
    refreshLayout.setRefreshing(true);
  }

  @Override public void hideRefreshing() {
    refreshLayout.setRefreshing(false);
  }

  @Override public void setSwitchLoading(boolean loading) {
    readyReceiveSwitch.setLoading(loading);
  }

  /**
   * The reverse of the CHANGE_MERCHANT_STATUS branch in onEvent: switch off, check-in layout
   * shown, no-new-order layout hidden.
   */
  @Override
  public void showReadyReceiveOff() {
    readyReceiveSwitch.setChecked(false);
    checkinLayout.setVisibility(View.VISIBLE);
    notNewOrderLayout.setVisibility(View.GONE);
  }

  /**
   * Empties the detail and compact adapters but leaves the visibility of their lists unchanged.
   */
  @Override public void showEmptyState() {
    emptyView.setVisibility(View.VISIBLE);
    detailAdapter.clearItems();
    compactAdapter.clearItems();
  }

  /**
   * Rebinds every detail row from its current model before showing the error toast.
   */
  @Override
  public void showReadyPickupError() {
    detailAdapter.notifyDataSetChanged();
    Toast.makeText(getContext(), ResourceUtils2.getString(R.string.fragment_orders_readyToPickUpError),
        Toast.LENGTH_SHORT).show();
  }

  /**
   * Adds an AssignItem only for ORDERED, ASSIGNING or PURCHASING; a null order or any other status
   * adds nothing.
   */
  public void addStatusActions(List<AdapterItem> items, OrderModel order) {
    if (order != null && ((order.getStatus() == OrderStatus.ORDERED)
        || (order.getStatus() == OrderStatus.ASSIGNING) || (order.getStatus()
        == OrderStatus.PURCHASING))) {
      items.add(new AssignItem(getContext(), order));
    }
  }

  /**
   * Passes the line's image and name to the photo screen.
   */
  @Override public void showLinePhoto(LineModel line) {
    startActivity(OrderPhotoActivity.factory.createIntent(getActivity(), line.getImage(), line.getName()));
  }

  @Override
  public void onOrderSelected(OrderModel orderModel, int paymentMethod) {
    presenter.selectOrder(orderModel);
  }

  /**
   * Editing a line shows its detail through the presenter; deleting one, below, calls
   * exportDishQrcode for it.
   */
  @Override public void onLineEdited(LineModel line) {
    presenter.showLineDetail(line);
  }

  /**
   * Request code 306 is shared with openExportTool, so onActivityResult reloads the orders after
   * either.
   */
  @Override public void openExportToolForLine(LineModel line, OrderModel orderModel) {
    startActivityForResult(ExportToolActivity.newIntentWithLineId(getActivity(), orderModel, line.getId()), 306);
  }

  /** Back from the export tool (306, as the order screen asks it): the orders as they now stand. */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // resultCode and data are not read, so the orders reload even when the export tool returns
    // cancelled.
    if (requestCode == 306) presenter.loadOrders();
  }

  @Override public void onLineDeleted(LineModel line) {
    presenter.exportDishQrcode(line);
  }

  @Override public void openExportTool(OrderModel orderModel) {
    startActivityForResult(ExportToolActivity.newIntent(getActivity(), orderModel), 306);
  }

  @Override public void onLineSelected(LineModel line) {
    presenter.onLineSelected(line);
  }

  @Override public void showExportCancelError() {
    showToast(getString(R.string.error_canel_export));
  }

  @Override public void openMapExport(LineModel line) {
    startActivity(MapExportActivity.newIntent(getActivity(), line, false));
  }

  /**
   * Returns early when detached, unlike openMerchantAds below.
   */
  @Override public void openMerchantAdsTab(int tabIndex) {
    if (getActivity() == null) {
      return;
    }
    startActivity(MerchantAdsActivity.createEateryIntent(
        getActivity(),
        tabIndex
    ));
    getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
  }

  /**
   * getActivity() is used unchecked, so this must be called while attached. Request 309 has no
   * branch in onActivityResult, so returning from the ads list triggers no reload.
   */
  @Override public void openMerchantAds(int tabIndex) {
    startActivityForResult(
        MerchantAdsActivity.createAdsListIntent(getActivity(), tabIndex, true), 309
    );
    getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
  }

  /**
   * Opens the privacy report screen and finishes the host activity, so the orders screen closes
   * with it.
   */
  @Override public void onRetry() {
    if (getActivity() == null) {
      return;
    }
    startActivity(PrivacyActivity.createReportIntent(getActivity(), true));
    getActivity().finish();
  }

  /**
   * Refreshes the presenter's data and then hides the rating item.
   */
  @Override public void onRelease() {
    presenter.refresh();
    presenter.hideRatingItem();
  }

  @Override public void onPrepared() {
    // Nothing is shown when getFragmentManager() returns null.
    if (getFragmentManager() == null) {
      return;
    }
    RatingAppDetailDialogFragment dialog = new RatingAppDetailDialogFragment();
    // With this fragment as listener, the dialog's results come back through the three callbacks
    // below.
    dialog.setListener(this);
    dialog.show(getFragmentManager(), getTag());
  }

  /**
   * Update, removal and selection in the rating dialog all end the same way: the rating item is
   * hidden.
   */
  @Override public void onItemUpdated(RatingAppDetailDialogFragment view) {
    presenter.hideRatingItem();
  }

  @Override public void onItemRemoved(RatingAppDetailDialogFragment view) {
    presenter.hideRatingItem();
  }

  @Override public void onItemSelected(RatingAppDetailDialogFragment view) {
    presenter.hideRatingItem();
  }

  /**
   * Only the regular rank view gets the date; the contract rank view's date is set in
   * onEndDatePicked.
   */
  @Override public void setRankDate(int day, int month, int year) {
    rankIncomesView.setDate(day, month, year);
  }

  /**
   * The presenter's events are registered once per fragment creation, while the EventBus
   * subscription in onViewCreated is renewed with each new view.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    presenter.registerEvents();
  }

  @Override public void onAction() {
    // Both getActivity() and getFragmentManager() must be non-null, or no dialog is shown.
    if (getActivity() == null || getFragmentManager() == null) {
      return;
    }

      ConfirmDialog confirmDialog = ConfirmDialog.newInstance();
      confirmDialog.setMessage(getString(R.string.promotion_promote_help_content));
      // The positive button's callback has no action of its own and just returns Unit.
      confirmDialog.setPositiveButton(getString(R.string.general_action_understand), () -> Unit.INSTANCE);
      confirmDialog.show(getFragmentManager(), "onClickHelpPromoteDialog");

  }

  /**
   * DIRECT promotions show the value as currency; any other type shows formatFloat of the value
   * followed by %. The copy button's listener is replaced with one bound to this model, so after a
   * later call the newer code is copied.
   */
  @Override
  public void showLoshipInfo(MerchantLoShipInfoModel model) {
    loshipOrderLayout.setVisibility(View.VISIBLE);
    if(model.getPromotionType() == PromotionType.DIRECT)
      descriptionText.setText(ResourceUtils2.getFormattedString(R.string.fragment_orders_on_loship_des,
          NumberFormatUtils.formatCurrency((double) model.getValue())));
    else {
      descriptionText.setText(ResourceUtils2.getFormattedString(R.string.fragment_orders_on_loship_des,
          NumberFormatUtils.formatFloat(model.getValue())+"%"));
    }

    codeText.setText(model.getCode());
    copyCodeButton.setOnClickListener(v->{
      copyLoshipCode(model,v);
    });
  }

  @Override
  public void hideLoshipOrder() {
    loshipOrderLayout.setVisibility(View.GONE);
  }

  /**
   * Copies the code of the model bound in showLoshipInfo, then confirms with a toast.
   */
  private void copyLoshipCode(MerchantLoShipInfoModel model, View v) {
    ClipboardHelper.copyToClipboard(getContext(), model.getCode());
    showToast(getString(R.string.message_copy_code_to_clipboard));
  }

  /**
   * The regular and contract rank views are shown one at a time, and the register spacer appears
   * only with the regular one. Its date control opens the start-date picker, whose result reaches
   * the presenter with false.
   */
  @Override public void showRankIncomes(List<EateryIncome> eateryIncomes) {
    spaceRegisterView.setVisibility(View.VISIBLE);
    rankIncomesView.setVisibility(View.VISIBLE);
    rankContractIncomesView.setVisibility(View.GONE);
    rankIncomesView.updateEateries(eateryIncomes);
    rankIncomesView.updateCities(false, new ArrayList<>(), -1);

    rankIncomesView.setOnClickTime(((day, month, year) -> {
      return showStartDatePicker(day, month, year);
    }));
  }

  /**
   * Mirror of showRankIncomes for the contract view: spacer and regular view hidden, date control
   * opening the end-date picker, whose result reaches the presenter with true.
   */
  @Override public void showContractRankIncomes(List<EateryIncome> eateryIncomes) {
    spaceRegisterView.setVisibility(View.GONE);
    rankIncomesView.setVisibility(View.GONE);
    rankContractIncomesView.setVisibility(View.VISIBLE);
    rankContractIncomesView.updateEateries(eateryIncomes);
    rankContractIncomesView.updateCities(false, new ArrayList<>(), -1);

    rankContractIncomesView.setOnClickTime(((day, month, year) -> {
      return showEndDatePicker(day, month, year);
    }));
  }

  /**
   * The Kotlin callback gives day, month, year, while DatePickerDialog takes year, month, day, so
   * they are reordered; the Integer arguments are unboxed there, so a null would throw. Returns
   * Unit because the click callback is a Kotlin function.
   */
  private Unit showStartDatePicker(Integer day, Integer month, Integer year) {
    DatePickerDialog picker = new DatePickerDialog(getContext(),
        (datePicker, startYear, startMonth, startDay) -> {
          OrdersFragment.this.onStartDatePicked(datePicker, startYear, startMonth, startDay);
        }, year, month, day);
    // Only dates from seven days ago up to now can be picked: 604800000 ms = 7 × 24 × 3600 × 1000.
    picker.getDatePicker().setMaxDate(System.currentTimeMillis());
    picker.getDatePicker().setMinDate(System.currentTimeMillis() - 604800000L);
    picker.show();
    return Unit.INSTANCE;
  }

  /**
   * Same bounds and reordering as showStartDatePicker; only the target of the picked date differs.
   */
  private Unit showEndDatePicker(Integer day, Integer month, Integer year) {
    DatePickerDialog picker = new DatePickerDialog(getContext(),
        (datePicker, endYear, endMonth, endDay) -> {
          OrdersFragment.this.onEndDatePicked(datePicker, endYear, endMonth, endDay);
        }, year, month, day);
    picker.getDatePicker().setMaxDate(System.currentTimeMillis());
    picker.getDatePicker().setMinDate(System.currentTimeMillis() - 604800000L); // 7 ngay
    picker.show();
    return Unit.INSTANCE;
  }

  /**
   * DatePickerDialog reports year, month, day with a zero-based month (0 is January); the values
   * are reordered to day, month, year and passed on unchanged, so setDate and onDateChanged
   * receive the zero-based month. false marks the regular rank view.
   */
  private void onStartDatePicked(DatePicker datePicker, int year, int month, int day) {
    rankIncomesView.setDate(day, month, year);
    presenter.onDateChanged(day, month, year, false);
  }

  /**
   * Same as onStartDatePicked for the contract rank view, with true passed to onDateChanged.
   */
  private void onEndDatePicked(DatePicker datePicker, int year, int month, int day) {
    rankContractIncomesView.setDate(day, month, year);
    presenter.onDateChanged(day, month, year, true);
  }

}

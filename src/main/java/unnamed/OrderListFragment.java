/*
 * Order list screen built on a collection fragment, with EateryOrderHistoryPresenter behind it. It
 * reads a boolean scan filter from its arguments and passes it to the presenter when the view is
 * created and on each pull to refresh. The presenter calls back through the view interface to set
 * scanned orders, add recent ones, update one row, scroll, or report an invalid code. Each order
 * becomes an OrderItem that has this fragment as its click listener, and a click opens
 * OrderActivity with the order code. Companion.newInstance creates the fragment with the filter
 * argument already set.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.screens.order.activity.OrderActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OrderListFragment
    extends BaseCollectionFragment<LoadingView>
    implements EateryOrderHistoryView,
               OnSearchListener,
               OrderItemListener {

  /**
   * Single Companion instance that serves as the factory for this fragment.
   */
  public static final Companion companion = new Companion(null);

  @Override
  public void onRefresh() {
    // A pull to refresh reloads with the same filter. When arguments are missing or FILTER_NEED_SCAN_ORDER is not a Boolean, the filter is false.
    Bundle arguments = this.getArguments();
    Boolean needScan = null;
    Object value;
    if (arguments == null) {
      value = null;
    } else {
      value = arguments.get("FILTER_NEED_SCAN_ORDER");
    }

    if (value instanceof Boolean) {
      needScan = (Boolean)value;
    }

    boolean needScanOrder;
    if (needScan == null) {
      needScanOrder = false;
    } else {
      needScanOrder = needScan.booleanValue();
    }

    // Without a presenter, the refresh does nothing.
    LoadingView presenter = this.presenter;
    if (presenter != null) {
      presenter.setLoading(needScanOrder);
    }

  }

  @Override
  public boolean isLoadMoreEnabled() {
    return true;
  }

  @Override
  public boolean isRefreshEnabled() {
    return true;
  }

  @Override
  public void onSearch(String input) {
    Intrinsics.checkNotNullParameter(input, "input");
    // The search text is passed unchanged to the presenter's showMessage, and nothing happens
    // without a presenter.
    LoadingView presenter = this.presenter;
    if (presenter != null) {
      presenter.showMessage(input);
    }

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Reads the flag the same way onRefresh does, so the first load and every refresh use the same
    // filter value.
    Bundle arguments = this.getArguments();
    Boolean needScan = null;
    Object value;
    if (arguments == null) {
      value = null;
    } else {
      value = arguments.get("FILTER_NEED_SCAN_ORDER");
    }

    if (value instanceof Boolean) {
      needScan = (Boolean)value;
    }

    boolean needScanOrder;
    if (needScan == null) {
      needScanOrder = false;
    } else {
      needScanOrder = needScan.booleanValue();
    }

    LoadingView presenter = this.presenter;
    if (presenter != null) {
      presenter.setLoading(needScanOrder);
    }

    // Fills the search and spacing sections declared in initAdapter. The search item gets this
    // fragment as its listener.
    this.adapter.setItem(OrderSearchAdapter.class,
               new OrderSearchAdapter(this));
    this.adapter.setItem(SpacingAdapter.class,
                new SpacingAdapter(16, ResourceUtils2.getColor(R.color.main_app)));
  }

  @Override
  public void openOrderByCode(String orderCode) {
    Intrinsics.checkNotNullParameter(orderCode, "orderCode");
    // Passes only the order code, while openOrderDetail also sets the Simple view mode.
    Intent intent = new Intent(this.getActivity(), OrderActivity.class);
    intent.putExtra("code_order", orderCode);
    this.startActivity(intent);
    Activity activity = this.getActivity();
    if (activity != null) {
      // overridePendingTransition only takes effect when it is called right after startActivity.
      // It is skipped once the fragment is detached from its activity.
      activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

  }

  @Override
  public LoadingView createPresenter() {
    return new EateryOrderHistoryPresenter(this);
  }

  @Override
  public void initAdapter() {
    // Declares four item classes. The adapter calls below (setItem, setItems, addItems,
    // updateItem) refer to these sections by class.
    this.addItem(TopEateryAdsItem.class);
    this.addItem(OrderSearchAdapter.class);
    this.addItem(OrderItem.class);
    this.addItem(SpacingAdapter.class);
  }

  @Override
  public void onViewReady(View view, ViewGroup container, Bundle savedInstanceState) {
    super.onViewReady(view, container, savedInstanceState);
    // The background colour is set only when a view was passed in.
    if (view != null) {
      view.setBackgroundColor(ResourceUtils2
                                  .getColor(R.color.main_app));
    }

  }

  @Override
  public void openOrderDetail(OrderModel order) {
    Intrinsics.checkNotNullParameter(order, "order");
    Intent intent = new Intent(this.getActivity(), OrderActivity.class);
    intent.putExtra("code_order", order.getCode());
    intent.putExtra("ORDER_DETAIL_ACTIVITY_MODE", OrderActivity.ViewMode.Simple);
    this.startActivity(intent);
    Activity activity = this.getActivity();
    if (activity != null) {
      activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

  }

  @Override
  public void showScannedOrders(List<? extends OrderModel> data) {
    Intrinsics.checkNotNullParameter(data, "data");
    // Scanned orders go through setItems and recent orders go through addItems. Both wrap each
    // order with toOrderItems.
    this.adapter
        .setItems(OrderItem.class, (List)this.toOrderItems(data));
  }

  @Override
  public void showCount2(int position) {
    RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
    if (layoutManager != null) {
      // With no layout manager attached, the scroll request is ignored.
      layoutManager.smoothScrollToPosition(this.recyclerView, null, position);
    }

  }

  @Override
  public void showInvalidOrderCodeError() {
    // Duration 0 is Toast.LENGTH_SHORT.
    Toast.makeText(this.getActivity(), this
                       .getString(R.string.invalid_length_ordercode), 0).show();
  }

  @Override
  public void showRecentOrders(List<? extends OrderModel> data) {
    Intrinsics.checkNotNullParameter(data, "data");
    this.adapter
        .addItems(OrderItem.class, (List)this.toOrderItems(data));
  }

  /**
   * One OrderItem per order, in input order, each with this fragment as its listener. An empty
   * input gives an empty list.
   */
  public final List<AdapterItem<?>> toOrderItems(List<? extends OrderModel> orders) {
    List items = new ArrayList<>();

    for (OrderModel order : orders) {
      items.add(new OrderItem(order, this));
    }

    return items;
  }

  @Override
  public void updateOrderItem(OrderModel model, int position) {
    ItemAdapter itemAdapter = this.adapter;
    OrderItem item;
    // A null model is passed on as a null item at that position.
    if (model == null) {
      item = null;
    } else {
      item = new OrderItem(model, this);
    }

    itemAdapter.updateItem(OrderItem.class, position, item);
  }

  public static final class Companion {

    /**
     * Always stores the flag, so onViewCreated and onRefresh find a Boolean instead of falling
     * back to false.
     */
    public final Fragment newInstance(boolean needScanOrder) {
      Fragment fragment = new OrderListFragment();
      Bundle bundle = new Bundle();
      bundle.putBoolean("FILTER_NEED_SCAN_ORDER", needScanOrder);
      fragment.setArguments(bundle);
      return fragment;
    }

    public Companion() {
    }

    /**
     * Kotlin-style constructor whose marker argument is ignored. It delegates to the no-argument
     * constructor.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}

/*
 * Shows one order as a single-column list of typed rows, rebuilt by buildOrderItems and
 * addReportItems each time the presenter calls showReports. onCreate picks the source of the
 * order: a serialized model in the extras, else a nonzero "ID_ORDER_DESTROY" id, else a non-empty
 * "code_order" code. An id or code is kept in a field, so pull-to-refresh and retryLoadOrder fetch
 * that same order again. Row and listener callbacks forward to the presenter or open other
 * screens. The presenter calls back through the view methods to show dialogs, toasts, the refresh
 * spinner and the empty state of the status row.
 */
package lozi.loship_merchant.screens.order.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.app.ServicePrintWithWebView;
import lozi.loship_merchant.common.activity.BaseActivityMVP;
import lozi.loship_merchant.models.LineModel;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.defination.OrderStatus;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.order.OrderReport;
import lozi.loship_merchant.models.order_report_card.OrderReportCard;
import lozi.loship_merchant.screens.export.ExportToolActivity;
import lozi.loship_merchant.screens.orderphoto.activity.OrderPhotoActivity;
import lozi.loship_merchant.screens.rating.activity.RatingShipperActivity;
import lozi.loship_merchant.screens.warehouse.export.MapExportActivity;
import lozi.loship_merchant.widget.ActionBarMerchant;

import unnamed.EventBus;
import unnamed.PermissionHelper;
import unnamed.OnActionListener;
import unnamed.OrderDetailView;
import unnamed.OrderActionsItem;
import unnamed.ZoomCommentPhotoDialog;
import unnamed.OrderDetailPresenter;
import unnamed.CommissionPriceItem;
import unnamed.OrderActionAdapter;
import kotlin.Unit;
import unnamed.MultiTypeAdapter;
import unnamed.OrderListener2;
import unnamed.ReadyToPickInactiveAdapter;
import unnamed.OrderCallbacks;
import unnamed.ShipperInfoRow;
import unnamed.AutoScanItem;
import unnamed.AdapterItem;
import unnamed.OrderInfoItem;
import unnamed.DishCallback;
import unnamed.OrderSelectListener;
import unnamed.OrderReportItem;
import unnamed.LineListener;
import unnamed.HelpDialogFragment;
import unnamed.OrderReportCardsItem;
import unnamed.OrderLineItem;
import unnamed.BaseBindingDialog;
import unnamed.PrintItem;
import unnamed.PrintDialog;
import unnamed.ConfirmDialog;
import unnamed.NoteItem;
import unnamed.PopupTopHelper;
import unnamed.PrintOptionListener;
import unnamed.OrderNoteItem;
import unnamed.SpanBuilder;
import unnamed.StyleSpans;
import unnamed.SpanAlignment;
import unnamed.ResourceUtils2;
import unnamed.MessageDialogFragment;

public class OrderActivity extends BaseActivityMVP<OrderDetailPresenter> implements OrderDetailView, DishCallback, SwipeRefreshLayout.OnRefreshListener, LineListener, OrderSelectListener, OnActionListener, OrderCallbacks {
    /**
     * Index of the status row, -1 until addReportItems first runs. It is set to the list size just
     * before that row is appended, and the empty-state toggles replace the item at this index.
     */
    public int footerPosition = -1;
    /**
     * Zero means no id came in the intent. A nonzero id makes refresh and retry reload by id,
     * ahead of orderCode.
     */
    public int orderIdToDestroy = 0;
    /**
     * Empty means no code was given. It is used only while orderIdToDestroy is 0.
     */
    public String orderCode = "";
    public ActionBarMerchant actionBar;
    public MultiTypeAdapter itemAdapter;
    /**
     * A single instance reused across every rebuild: addReportItems updates its order and reports,
     * and the empty-state toggles flip a flag on it.
     */
    public OrderReportItem orderStatusItem;
    /**
     * Stays Full unless the intent carries "ORDER_DETAIL_ACTIVITY_MODE". Simple swaps the
     * order-actions row for a commission-price row.
     */
    public ViewMode orderMode = ViewMode.Full;
    public MessageDialogFragment noOrderDialog;
    public MessageDialogFragment serverErrorDialog;
    /**
     * How long the top popup in showMessage is kept, 20000 ms, that is 20 seconds.
     */
    public Long timeoutMillis = 20000L;
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Opens the report-card photos in a zoom dialog, using the dialog's class name as its fragment
     * tag.
     */
    private Unit showCommentPhotos(ArrayList photos) {
        BaseBindingDialog dialog = ZoomCommentPhotoDialog.newInstance(photos, 1);
        dialog.show(getSupportFragmentManager(), dialog.getClass().toString());
        return null;
    }

    /**
     * A new dialog is made on each tap of the print row. All three options capture the order that
     * row was built with, and each writes it under its own extra key, so the key tells the service
     * which print was chosen.
     */
    private void showPrintMenu(final OrderModel orderModel, View view) {
        PrintDialog printDialog = PrintDialog.newInstance();
        printDialog.setListener(new PrintOptionListener() {
            @Override
            public void onPrintAll() {
                // Each print option starts the print service with the order under its own key.
                // Without the permission it only requests it, and the print is not retried here.
                if (PermissionHelper.Companion.hasPermission(OrderActivity.this)) {
                    OrderActivity.this.startService(new Intent(OrderActivity.this, ServicePrintWithWebView.class).putExtra("PRINT_ORDER_ALL", orderModel));
                    return;
                }
                PermissionHelper.Companion.requestPermission(OrderActivity.this);
            }

            @Override
            public void onPrintKitchen() {
                if (PermissionHelper.Companion.hasPermission(OrderActivity.this)) {
                    OrderActivity.this.startService(new Intent(OrderActivity.this, ServicePrintWithWebView.class).putExtra("PRINT_ORDER_KITCHEN", orderModel));
                    return;
                }
                PermissionHelper.Companion.requestPermission(OrderActivity.this);
            }

            @Override
            public void onPrintCustomer() {
                if (PermissionHelper.Companion.hasPermission(OrderActivity.this)) {
                    OrderActivity.this.startService(new Intent(OrderActivity.this, ServicePrintWithWebView.class).putExtra("PRINT_ORDER_CUSTOMER", orderModel));
                    return;
                }
                PermissionHelper.Companion.requestPermission(OrderActivity.this);
            }
        });
        printDialog.show(getSupportFragmentManager(), "");
    }

    private Unit onBackClicked() {
        finish();
        return Unit.INSTANCE;
    }

    /**
     * Created on first call and then reused, so the texts and button set by showToast stay on the
     * same instance for later shows.
     */
    public final MessageDialogFragment getNoOrderDialog() {
        if (this.noOrderDialog == null) {
            this.noOrderDialog = MessageDialogFragment.newInstance();
        }
        return this.noOrderDialog;
    }

    public final MessageDialogFragment getServerErrorDialog() {
        if (this.serverErrorDialog == null) {
            this.serverErrorDialog = MessageDialogFragment.newInstance();
        }
        return this.serverErrorDialog;
    }

    @Override
    public void finishRefresh() {
        Toast.makeText(this, ResourceUtils2.getString(R.string.fragment_orders_readyToPickUpError), Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns without showing anything when getFragmentManager() gives null. The dialog's only
     * button runs a callback that just returns Unit.
     */
    @Override
    public void onAction() {
        if (getFragmentManager() == null) {
            return;
        }
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance();
        confirmDialog.setContent(getString(R.string.promotion_promote_help_content));
        confirmDialog.setButton(getString(R.string.general_action_understand), () -> Unit.INSTANCE);
        confirmDialog.show(getSupportFragmentManager(), "onClickHelpPromoteDialog");
    }

    @Override
    public void onClose() {
        this.presenter.loadDoneOrderCount();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_order);
        // The extras are read with no null check here and below, so this activity must be started
        // with extras.
        OrderModel orderModel = (OrderModel) getIntent().getExtras().getSerializable("ORDER_MODEL");
        if (getIntent().getExtras().containsKey("ORDER_DETAIL_ACTIVITY_MODE")) {
            this.orderMode = (ViewMode) getIntent().getExtras().getSerializable("ORDER_DETAIL_ACTIVITY_MODE");
        }
        ActionBarMerchant actionBarMerchant = (ActionBarMerchant) findViewById(R.id.action_bar);
        this.actionBar = actionBarMerchant;
        actionBarMerchant.hideLogo();
        this.actionBar.setTitle(getString(R.string.order_detail_title));
        this.actionBar.setBackListener(() -> onBackClicked());
        this.swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        this.swipeRefreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Span count 1, vertical orientation, not reversed: a plain single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, 1, false));
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
        this.itemAdapter = multiTypeAdapter;
        recyclerView.setAdapter(multiTypeAdapter);
        // Any non-null "OPEN_ACTIVITY_FROM_NOTI" value triggers a notification reload, before any
        // order load starts.
        if (getIntent().getExtras().getString("OPEN_ACTIVITY_FROM_NOTI") != null) {
            this.presenter.reloadNotifications();
        }
        // Created before any load, so it exists by the time showReports or the empty-state toggles
        // use it.
        this.orderStatusItem = new OrderReportItem(this);
        // Only the first source found is used, because each branch returns. For example, no model
        // and ID_ORDER_DESTROY = 42 calls setOrderId(42) and leaves orderCode as "".
        if (orderModel != null) {
            this.actionBar.setTitle(SpanBuilder.join("#", orderModel.getCode()).toString());
            this.presenter.setOrder(orderModel);
            this.presenter.refreshView();
            this.presenter.loadOrderReports();
            return;
        }
        int i = getIntent().getExtras().getInt("ID_ORDER_DESTROY", 0);
        this.orderIdToDestroy = i;
        if (i != 0) {
            this.presenter.setOrderId(i);
            return;
        }
        String string = getIntent().getExtras().getString("code_order", "");
        this.orderCode = string;
        // With no model, a zero id and an empty code, nothing is requested and the list stays
        // empty.
        if (!string.isEmpty()) {
            this.presenter.fetchOrderByCode(this.orderCode);
        }
    }

    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    public void hideEmptyState() {
        this.orderStatusItem.setEmptyState(false);
        // Relies on footerPosition from the last addReportItems; the same item is put back in that
        // slot so its row is bound again with the new flag.
        this.itemAdapter.replaceItem(this.footerPosition, this.orderStatusItem);
    }

    @Override
    public void hideLoading() {
        this.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The line callbacks pass the line straight to the presenter, which decides what follows
     * through the view methods below.
     */
    @Override
    public void onLineDeleted(LineModel lineModel) {
        this.presenter.exportDishQr(lineModel);
    }

    @Override
    public void onLineEdited(LineModel lineModel) {
        this.presenter.openLineDetail(lineModel);
    }

    @Override
    public void onLineSelected(LineModel lineModel) {
        this.presenter.dispatchLineShipping(lineModel);
    }

    @Override
    public void onOrderAction(OrderModel orderModel) {
        this.presenter.refreshOrder(orderModel);
    }

    @Override
    public void onOrderSelected(OrderModel orderModel) {
        // Uses request code 306, like showLineInOrder, so both export-tool launches return under
        // one code.
        startActivityForResult(ExportToolActivity.newIntent(this, orderModel), 306);
    }

    /**
     * An order opened by id or code is fetched again. An order passed in as a model only reloads
     * its reports. The spinner is stopped right away rather than when the load ends.
     */
    @Override
    public void onRefresh() {
        if (this.orderIdToDestroy != 0 || !this.orderCode.isEmpty()) {
            retryLoadOrder();
        } else {
            this.presenter.loadOrderReports();
        }
        hideLoading();
    }

    @Override
    public void refreshOrders() {
        Toast.makeText(this, ResourceUtils2.getString(R.string.message_update_merchant_info_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void retryLoadOrder() {
        // Gives the id priority over the code, the same order of checks as onCreate.
        int i = this.orderIdToDestroy;
        if (i != 0) {
            this.presenter.setOrderId(i);
        } else if (!this.orderCode.isEmpty()) {
            this.presenter.fetchOrderByCode(this.orderCode);
        }
    }

    @Override
    public void showConfirmDialog() {
        // The dialog's button finishes the activity, so after a server error this screen closes
        // once the dialog is acknowledged.
        MessageDialogFragment dialog = getServerErrorDialog();
        dialog.setTitle(getString(R.string.server_error));
        dialog.setRightButton(getString(R.string.server_error_understand), this::finish);
        getServerErrorDialog().show(getSupportFragmentManager(), getServerErrorDialog().getTag());
    }

    @Override
    public void showEmptyState() {
        this.orderStatusItem.setEmptyState(true);
        this.itemAdapter.replaceItem(this.footerPosition, this.orderStatusItem);
    }

    @Override
    public void showErrorState() {
        showToastMessage(getString(R.string.error_canel_export));
    }

    @Override
    public void showLineDetail(LineModel lineModel) {
        startActivity(MapExportActivity.newIntent(this, lineModel, false));
    }

    @Override
    public void showLinePhoto(LineModel lineModel) {
        startActivity(OrderPhotoActivity.factory.createIntent(this, lineModel.getImage(), lineModel.getName()));
    }

    @Override
    public void showLineInOrder(LineModel lineModel, OrderModel orderModel) {
        startActivityForResult(ExportToolActivity.newIntentWithLineId(this, orderModel, lineModel.getId()), 306);
    }

    /** The line changed in place: the order's rows are drawn again. */
    @Override
    public void updateLine(LineModel lineModel) {
        this.presenter.refreshView();
    }

    @Override
    public void showLoading() {
        this.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showMessage(String message) {
        // The template holds the placeholders "%s1" and "%s2". The first becomes the message in
        // the default color and normal style; the second becomes the manage-menu label in blue and
        // bold.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.content_popup_order_ready_to_pick));
        SpanBuilder nameFormatter = SpanBuilder.from(spannableStringBuilder);
        nameFormatter.replace("%s1", message);
        nameFormatter.setColor(ResourceUtils2.getColor(R.color.text_default));
        nameFormatter.setStyle(SpanAlignment.NORMAL);
        nameFormatter.apply();
        SpanBuilder menuFormatter = SpanBuilder.from(spannableStringBuilder);
        menuFormatter.replace("%s2", getString(R.string.menu_manage));
        menuFormatter.setColor(ResourceUtils2.getColor(R.color.blue_3e));
        menuFormatter.setStyle(SpanAlignment.BOLD);
        menuFormatter.apply();
        // The popup stays for timeoutMillis. Its callback posts a "SHOW_MANAGES_TAB" event on the
        // shared EventBus for other screens to act on.
        PopupTopHelper.show(spannableStringBuilder, this, findViewById(android.R.id.content).getRootView(), this.timeoutMillis, () -> {
            EventBus.getInstance().post(new Event("SHOW_MANAGES_TAB"));
            return Unit.INSTANCE;
        });
    }

    @Override
    public void showReports(OrderModel orderModel, List<OrderReport> list, boolean autoScanEnabled) {
        // The whole list is rebuilt on every call: order rows first, then report rows, and then
        // the adapter's items are replaced at once.
        List<AdapterItem> buildOrderItems = buildOrderItems(orderModel, autoScanEnabled);
        addReportItems(buildOrderItems, orderModel, list);
        this.itemAdapter.setItems(buildOrderItems);
    }

    @Override
    public void showToast(String message) {
        // Despite the method name, this shows the reused no-order dialog with the message inserted
        // into its title; its button finishes the activity.
        MessageDialogFragment dialog = getNoOrderDialog();
        dialog.setSubtitle(getString(R.string.no_order_found_title));
        dialog.setTitle(getString(R.string.no_order_found_des, message));
        dialog.setRightButton(getString(R.string.no_order_found_close_btn), this::finish);
        getNoOrderDialog().show(getSupportFragmentManager(), getNoOrderDialog().getTag());
    }

    @Override
    public void showOrderDetail(final OrderModel orderModel) {
        // new Handler() binds to the calling thread's looper, so the order is applied there after
        // a 200 ms delay, using the same steps as onCreate's model branch.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.setOrder(orderModel);
                actionBar.setTitle(SpanBuilder.join("#", orderModel.getCode()).toString());
                presenter.refreshView();
                presenter.loadOrderReports();
            }
        }, 200L);
    }

    /**
     * Row order: info, hanging-order note, shipper, order note, print, one row per line,
     * commission or actions, auto-scan, then ready-to-pick or action row. For example, a Full-mode
     * order with two lines, no shipper, no notes and not ready to pick up gives 6 rows.
     */
    public List<AdapterItem> buildOrderItems(OrderModel orderModel, boolean autoScanEnabled) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new OrderInfoItem(orderModel));
        if (orderModel.existHangingOrder()) {
            arrayList.add(new NoteItem(orderModel.getHangingOrder().getNote()));
        }
        // The shipper row appears only when a shipper is set and the order is not cancelled.
        if (!(orderModel.getShipper() == null || orderModel.getStatus() == OrderStatus.CANCEL)) {
            arrayList.add(new ShipperInfoRow(orderModel, new OrderListener2() {
                @Override
                public void onCallShipper(String phone) {
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call.
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + phone));
                    OrderActivity.this.startActivity(intent);
                }

                @Override
                public void onRateShipper(OrderModel orderModel) {
                    Intent intent = new Intent(OrderActivity.this, RatingShipperActivity.class);
                    intent.putExtra("ORDER_MODEL", orderModel);
                    // The rating screen gets the order under "ORDER_MODEL" and returns under
                    // request code 280.
                    OrderActivity.this.startActivityForResult(intent, 280);
                }
            }));
        }
        if (!TextUtils.isEmpty(orderModel.getNote())) {
            arrayList.add(new OrderNoteItem(orderModel.getNote()));
        }
        arrayList.add(new PrintItem(view -> showPrintMenu(orderModel, view)));
        // Line rows are numbered from 1 in the order getLines returns them.
        int i = 1;
        for (LineModel lineModel : orderModel.getLines()) {
            arrayList.add(new OrderLineItem(lineModel, i, this));
            i++;
        }
        if (this.orderMode == ViewMode.Simple) {
            arrayList.add(new CommissionPriceItem(orderModel, this));
        } else {
            arrayList.add(new OrderActionsItem(orderModel, this));
        }
        if (orderModel.isNeedAutoScanQRCodeExport() && autoScanEnabled) {
            arrayList.add(new AutoScanItem(orderModel, this));
        }
        // The two conditions are complements, so exactly one of these two rows is added.
        if (orderModel.isReadyToPickup()) {
            arrayList.add(new ReadyToPickInactiveAdapter());
        } else if (!orderModel.isReadyToPickup()) {
            arrayList.add(new OrderActionAdapter(orderModel, this));
        }
        return arrayList;
    }

    /**
     * Appends to the given list and returns that same list. A cards row is added only when the
     * order has report cards. footerPosition is taken before the status row is added, so with 6
     * built rows plus a cards row it is 7, the status row's index.
     */
    public final List<AdapterItem> addReportItems(List<AdapterItem> list, OrderModel orderModel, List<OrderReport> reports) {
        List<OrderReportCard> orderReportCards = orderModel.getOrderReportCards();
        if (!orderReportCards.isEmpty()) {
            list.add(new OrderReportCardsItem(orderReportCards, photos -> showCommentPhotos(photos)));
        }
        this.orderStatusItem.setOrder(orderModel);
        this.orderStatusItem.setReports(reports);
        this.footerPosition = list.size();
        // For a PURCHASING order the status row is left out, but footerPosition still holds the
        // size taken above.
        if (orderModel.getStatus() != OrderStatus.PURCHASING) {
            list.add(this.orderStatusItem);
        }
        return list;
    }

    /**
     * Chosen through the "ORDER_DETAIL_ACTIVITY_MODE" extra. It only changes which row follows the
     * line rows in buildOrderItems.
     */
    public enum ViewMode {
        Simple,
        Full
    }
}

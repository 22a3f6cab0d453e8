/*
 * Drives the order detail screen: it fetches an order by code or id, loads its reports, runs
 * related actions and pushes the results to the view. The current order, its reports and the
 * warehouse-manager flag are shared by every callback, and updateOrderView combines them for
 * display. Requests go through subscribe or addDisposable on the base presenter, and their success
 * and error handlers update that state and the view. setOrder or setOrderId should run first,
 * because the report, export and activity-result paths read the current order.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.net.HttpURLConnection;
import java.util.List;

import lozi.loship_merchant.models.LineModel;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.ShippingServiceModel;
import lozi.loship_merchant.models.defination.OrderReportType;
import lozi.loship_merchant.models.defination.OrderStatus;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.OrderExportEvent;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.order.OrderReport;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.models.profile.roles.RoleUserModel;
import lozi.loship_merchant.models.qr_export.DishExportResponseModel;
import lozi.loship_merchant.models.qr_export.ExportStatus;
import lozi.loship_merchant.models.request.OrderReportParam;
import lozi.loship_merchant.models.response.BaseResponse;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {
    public final WarehouseUseCase repository;
    public OrderModel order;
    public List<OrderReport> reports;
    public int orderId;
    /**
     * Set from the stored profile's roles; when true, non-cancelled orders get dish-wallet export
     * enabled on every line.
     */
    public boolean isWarehouseManager = false;

    public OrderDetailPresenter(OrderDetailView view) {
        super(view);
        EateryUseCase.getSharedInstance();
        repository = WarehouseUseCase.obtain();
    }

    public void fetchOrderByCode(String orderCode) {
        view.showLoading();
        MerchantOrderApi apiService = ApiClient2.createService(MerchantOrderApi.class);

        // onOrderFetchError reads the status code when the Throwable is a retrofit2.HttpException.
        subscribe(apiService.getOrderByCode(orderCode),
                this::onOrderLoaded,
                error -> onOrderFetchError(orderCode, error));
    }

    /**
     * An id of 0 skips the request, but the role check still runs.
     */
    public void setOrderId(int id) {
        if (id != 0) {
            orderId = id;
            loadOrderById(id);
        }
        checkWarehouseRole();
    }

    public void exportDishQr(LineModel line) {
        addDisposable(repository.cancelExportDish(line.getDishQrcode().getId())
                .compose(SchedulerProvider.defaultScheduler())
                .subscribe(response -> onDishQrExported(line, response), this::onDishQrExportError));
    }

    public final void checkWarehouseRole() {
        ProfileModel profile = LoshipPreferences.requireInstance().getProfileModel();

        // Only ever sets the flag to true, so once a manager role has been seen it stays set for
        // this presenter.
        if (profile.getRoles() != null && profile.getRoles().length > 0) {
            for (RoleUserModel roleModel : profile.getRoles()) {
                if (roleModel != null && (roleModel.equals(RoleUserModel.LOSUPPLY_WAREHOUSE_MANAGER)
                        || roleModel.equals(RoleUserModel.LOX_WAREHOUSE_MANAGER))) {
                    isWarehouseManager = true;
                    break;
                }
            }
        }
    }

    public void loadOrderById(int id) {
        view.showLoading();
        MerchantOrderApi merchantOrderApi = ApiClient2.createService(MerchantOrderApi.class);
        // Errors hide the loading indicator and open the confirm dialog.
        subscribe(merchantOrderApi.getOrderById(id),
                this::onOrderRefreshed, error -> {
                    view.hideLoading();
                    view.showConfirmDialog();
                });
    }

    /**
     * Calls readyToPickUp for this order; both handlers redraw with the given order when no new
     * order comes back.
     */
    public void refreshOrder(OrderModel order) {
        subscribe(repository.readyToPickUp(order.getId()), result -> onNewOrderReady(order, result),
                error -> onNewOrderError(order, error));
    }

    public void openLineDetail(LineModel line) {
        view.showLineInOrder(line, this.order);
    }

    public void setOrder(OrderModel order) {
        this.order = order;
        checkWarehouseRole();
    }

    /**
     * Errors are only printed; on success onExportSuccess runs on the default schedulers.
     */
    public final void exportOrderReport(String code) {
        MerchantOrderApi orderApi = ApiClient2.createService(MerchantOrderApi.class);
        addDisposable(orderApi.getOrderByCode(code)
                .compose(SchedulerProvider.defaultScheduler())
                .subscribe(response -> onExportSuccess(response), Throwable::printStackTrace));
    }

    public void loadOrderReports() {
        // No order yet means no request and no view change.
        if (order == null) {
            return;
        }

        // Purchasing orders skip the reports request; only the loading indicator is cleared.
        if (order.getStatus() == OrderStatus.PURCHASING) {
            view.hideLoading();
            return;
        }

        MerchantOrderApi merchantOrderApi = ApiClient2.createService(MerchantOrderApi.class);
        // The empty state stays up until the reports handler or its error handler hides it.
        view.showEmptyState();
        subscribe(merchantOrderApi.getOrderReports(order.getCode()),
                this::onOrderReportsLoaded, this::onOrderReportsError);
    }

    public void dispatchLineShipping(LineModel line) {
        EaterySojuModel eatery = LoshipPreferences.requireInstance().getEaterySoju();
        if (eatery == null) {
            return;
        }
        // Only a service whose name is exactly "losupply" counts; a null service list counts as
        // none.
        Boolean hasLoSupply = false;
        if (eatery.getShippingServices() != null) {
            for (ShippingServiceModel modelShip : eatery.getShippingServices()) {
                if (modelShip.getName().equals("losupply")) {
                    hasLoSupply = true;
                    break;
                }
            }
        }

        // Without that service the line is updated in place; with it the line detail opens.
        if (!hasLoSupply) {
            view.updateLine(line);
        }
        else {
            view.showLineDetail(line);
        }
    }

    public void reloadNotifications() {
        EventBus.getInstance().post(new Event("RELOAD_NOTIFICATION"));
    }

    public void refreshView() {
        updateOrderView();
    }

    public void loadDoneOrderCount() {
        MerchantOrderApi merchantOrderApi = ApiClient2.createService(MerchantOrderApi.class);
        // Creates a MERCHANT_NEED_DONE_ORDER report for the current order's code, so order must
        // already be set.
        OrderReportParam body = new OrderReportParam(OrderReportType.MERCHANT_NEED_DONE_ORDER);
        view.showEmptyState();
        subscribe(
                merchantOrderApi.createOrderReport(order.getCode(), body),
                this::onDoneCountLoaded, this::onDoneCountError
        );
    }

    public final void subscribeOrderUpdates() {
        // Fetches the return-request count and passes it back to the same use case's emitter;
        // errors are only printed.
        addDisposable(ReturnRequestUseCase.getInstance().getCountRequestReturn()
                .compose(SchedulerProvider.defaultScheduler())
                .subscribe(
                        returnCounter -> ReturnRequestUseCase.getInstance().emitCountRequestReturn(returnCounter),
                        Throwable::printStackTrace));
    }

    public final void updateOrderView() {
        if (order == null) return;
        boolean isNotCancelledOrderStatus = order.getStatus() != OrderStatus.CANCEL;

        // Cancelled orders keep their lines as they are, and reports may still be null when shown.
        if (isWarehouseManager && isNotCancelledOrderStatus) {
            for (LineModel line : order.getLines()) {
                line.setEnableExportDishWallet(true);
            }
        }

        view.showReports(order, reports, isWarehouseManager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 306 re-fetches the current order by its code and refreshes the return count; code
        // 280 with RESULT_OK and extras replaces the order with the serialized ORDER_MODEL extra
        // and redraws.
        if (requestCode == 306) {
            exportOrderReport(order.getCode());
            subscribeOrderUpdates();
        }
        if (requestCode == 280) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
                order = (OrderModel) data.getExtras().getSerializable("ORDER_MODEL");
                updateOrderView();
            }
        }
    }

    private void onOrderLoaded(BaseResponse<OrderModel> response) throws Exception {
        view.hideLoading();
        // A response without data only clears the loading indicator.
        if (response.getData() == null) {
            return;
        }
        order = response.getData();

        if (order != null) {
            view.showOrderDetail(order);
        }
    }

    private void onOrderFetchError(String orderCode, Throwable error) throws Exception {
        view.hideLoading();
        // Non-HTTP failures map to code 0 and land in the dialog branch: a network timeout opens
        // the confirm dialog, while a 404 shows a toast with the order code.
        int code = error instanceof retrofit2.HttpException ? ((retrofit2.HttpException) error).code() : 0;

        if (code == HttpURLConnection.HTTP_BAD_REQUEST
                || code == HttpURLConnection.HTTP_FORBIDDEN
                || code == HttpURLConnection.HTTP_NOT_FOUND) {
            view.showToast(orderCode);
        } else {
            view.showConfirmDialog();
        }
    }

    private void onOrderRefreshed(BaseResponse<OrderModel> response) throws Exception {
        view.hideLoading();
        if (response.getData() == null) {
            return;
        }
        order = response.getData();

        if (order != null) {
            view.showOrderDetail(order);
        }
    }


    private void onExportSuccess(BaseResponse<OrderModel> response) throws Exception {
        // Expects the response to carry data; the fetched order is tagged with the manager flag
        // and broadcast as an export event, then its reports are reloaded.
        this.order = response.getData();
        order.setIsViewFromWareHouseManger(isWarehouseManager);
        EventBusHolder.getEventSubject().onNext(new OrderExportEvent(this.order));
        loadOrderReports();
    }

    private void onOrderReportsLoaded(BaseResponse<List<OrderReport>> response) throws Exception {
        // Returning early on null data leaves both the loading indicator and the empty state
        // showing.
        if (response.getData() == null) {
            return;
        }
        view.hideLoading();
        view.hideEmptyState();
        this.reports = response.getData();
        updateOrderView();
    }

    private void onOrderReportsError(Throwable error) throws Exception {
        view.hideLoading();
        view.hideEmptyState();
        view.refreshOrders();
    }

    private void onDishQrExported(LineModel line, DishExportResponseModel response) throws Exception {
        // Only the first line with the same id is updated: it takes the returned QR data and moves
        // to PROCESSING, and then the redrawn order is broadcast.
        for (LineModel modelL : order.getLines()) {
            if (modelL.getId() == line.getId()) {
                modelL.setDishQrcode(response);
                modelL.setExportStatus(ExportStatus.PROCESSING);
                updateOrderView();
                EventBusHolder.getEventSubject().onNext(new OrderExportEvent(order));
                break;
            }
        }
    }

    private void onDishQrExportError(Throwable error) throws Exception {
        view.showErrorState();
    }

    private void onNewOrderReady(OrderModel order, Object result) throws Exception {
        // The result is cast to OrderModel. A non-null order is marked ready, replaces the current
        // one and triggers a NEW_ORDER_READY event with an empty value; a null result redraws the
        // order that was passed in and ends the refresh.
        OrderModel newOrder = (OrderModel) result;
        if (newOrder != null) {
            newOrder.setReadyToPickup(true);
            this.order = newOrder;
            EventBus.getInstance().post(new ValueEvent<>("NEW_ORDER_READY", ""));
            view.showReports(newOrder, reports, isWarehouseManager);
            view.showMessage(newOrder.getCode());
        } else {
            view.showReports(order, reports, isWarehouseManager);
            view.finishRefresh();
        }
    }

    /**
     * Failure leaves the current order unchanged and redraws the one passed in.
     */
    private void onNewOrderError(OrderModel order, Throwable error) throws Exception {
        view.showReports(order, reports, isWarehouseManager);
        view.finishRefresh();
    }

    private void onDoneCountLoaded(BaseResponse<?> response) throws Exception {
        // On success the reports are reloaded through loadOrderReports.
        if (response.getData() == null) {
            return;
        }
        view.hideEmptyState();
        loadOrderReports();
    }

    private void onDoneCountError(Throwable error) throws Exception {
        view.hideEmptyState();
        view.refreshOrders();
    }
}

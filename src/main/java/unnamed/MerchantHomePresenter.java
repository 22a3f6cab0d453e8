/*
 * Drives the merchant home screen. It reads the current eatery and profile from preferences,
 * issues network requests through use cases and service clients, and pushes the results into the
 * OrderViewContract view and onto the EventBus. Most public load methods subscribe to an
 * observable whose success and error callbacks are private on* methods, and these chain further
 * loads: onEateryLoaded picks between the income ranking and loadDashboard, and loadDashboard fans
 * out to the fee, check-in and order loads. selectedOrder and orderModels persist across order
 * reloads, and dayStartMillis holds the chosen day for income requests. Bus events feed back in
 * too: the rating, merchant-switch, new-order and income-date keys each trigger view changes or
 * reloads.
 */
package unnamed;

import android.location.Location;
import android.util.Base64;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lozi.loship_merchant.common.NativeLib;
import lozi.loship_merchant.models.ContractMerchantModel;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.LineModel;
import lozi.loship_merchant.models.OrderDetailModel;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.ShippingServiceModel;
import lozi.loship_merchant.models.ads.EateryTopAdsKt;
import lozi.loship_merchant.models.ads.EateryTopAdsModel;
import lozi.loship_merchant.models.defination.OrderStatus;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.eatery.MerchantLoShipInfoResponseModel;
import lozi.loship_merchant.models.eatery.ReportsModel;
import lozi.loship_merchant.models.eatery.TimeEateryIncomes;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.models.profile.roles.RoleUserModel;
import lozi.loship_merchant.models.qr_export.DishExportResponseModel;
import lozi.loship_merchant.models.request.CheckInParam;
import lozi.loship_merchant.models.request.TrackingDataCheckIn;
import lozi.loship_merchant.models.request.TrackingGeoLocation;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.ship.model.defination.ShipServiceName;

public class MerchantHomePresenter extends BasePresenter<OrderViewContract> implements OrdersPresenter {


    /**
     * The order shown in detail. On each order reload it is kept if its id is still in the
     * response, otherwise it is replaced by the first order. It stays null until the first
     * non-empty load or selection.
     */
    public OrderModel selectedOrder;
    /**
     * Clients obtained at construction. orderApi serves the eatery, soju and promotion calls;
     * reportApi the supply orders and report; dishApi the QR export and pickup; adsApi the top
     * five; incomeApi the incomes; contractApi the contract.
     */
    public final EateryUseCase orderApi = EateryUseCase.getSharedInstance();
    public final DataRepository reportApi = DataRepository.getInstanceFromCompanion();
    public final WarehouseUseCase dishApi = WarehouseUseCase.obtain();
    public final AdvertisementUsecase adsApi = AdvertisementUsecase.obtain();
    public final EateryIncomeRepository incomeApi = EateryIncomeRepository.Companion.create();
    public final LoshipPreferences appSession = LoshipPreferences.requireInstance();
    public final OrderUseCase contractApi = OrderUseCase.getSharedInstance();
    /**
     * Start of the chosen day in Unix seconds (milliseconds divided by 1000), sent with each
     * income request. It is set to today's midnight at construction and changed by the date
     * handlers.
     */
    public long dayStartMillis;
    /**
     * True when the stored profile holds a warehouse-manager role. It gates export-dish enabling
     * on lines, shows the orders list instead of the check-in button, and skips the shipping-fee
     * load.
     */
    public boolean isWarehouseManager;
    /**
     * Set once a payable active contract is seen, and then used as the isRefresh flag when an
     * income date arrives over the bus.
     */
    public boolean hasActiveContract = false;
    /**
     * Initialised from preferences and replaced in onEateryLoaded. Among the shown methods only
     * showIncomesAndShippingService reads this field; the others read the eatery from preferences
     * again.
     */
    public EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
    /**
     * Once set it stays true for the presenter's lifetime; nothing resets it.
     */
    private boolean newOrderEventsObserved;

    /**
     * Holds the selected order that the compact list receives as its selection. selectOrder clears
     * and refills it, onOrdersLoaded swaps in a new list, and onCheckInSuccess appends to it
     * before selectOrder clears it again.
     */
    public List<OrderModel> orderModels = new ArrayList<>();

    /**
     * Scans the stored profile's roles and stops at the first of the two warehouse-manager roles.
     * A null role array and null entries are skipped, but the profile itself must be non-null.
     */
    public MerchantHomePresenter(OrderViewContract view) {
        super(view);

        ProfileModel profileModel = LoshipPreferences.requireInstance().getProfileModel();

        if (profileModel.getRoles() != null && profileModel.getRoles().length > 0) {
            for (RoleUserModel role : profileModel.getRoles()) {
                if (role != null && (role.equals(RoleUserModel.LOSUPPLY_WAREHOUSE_MANAGER) || role.equals(RoleUserModel.LOX_WAREHOUSE_MANAGER))) {
                    isWarehouseManager = true;
                    break;
                }
            }
        }
        // Today's local midnight. The calendar keeps the current date and zeroes hour, minute and
        // second, but not milliseconds, so a call at 10:15:30.250 gives midnight plus 250 ms,
        // which the division by 1000 then drops.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        dayStartMillis = cal.getTimeInMillis() / 1000;
    }

    @Override
    public void subscribeEvents() {
        // Routes bus events to onIncomesTimeUpdated, which acts only on the income-date key.
        addDisposable(EventBus.getInstance().subscribe(this::onIncomesTimeUpdated));
    }

    /**
     * Used by the location callback in checkInWithTracking to start a check-in on the enclosing
     * presenter.
     */
    public static void doCheckIn(MerchantHomePresenter presenter, CheckInParam param) {
        presenter.checkIn(param);
    }

    /**
     * Sends the check-in for the stored eatery and, once it succeeds, fetches that eatery's new
     * orders, so onCheckInSuccess receives the refreshed order list. With no stored eatery nothing
     * is sent.
     */
    public final void checkIn(CheckInParam param) {
        EateryService eateryUseCase = ApiClient2.createService(EateryService.class);
        MerchantOrderApi merchantOrderService = ApiClient2.createService(MerchantOrderApi.class);
        EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
        if (eatery == null) {
            return;
        }
        // The ready-to-receive flag takes the param's open state inside the lambda, before the
        // new-orders request is built. onCheckInSuccess expects that order list as its response.
        subscribe(eateryUseCase.checkIn(eatery.getId(), param).flatMap(action -> {
            LoshipPreferences.requireInstance().setReadyReceiveOrder(param.isOpen());
            return merchantOrderService.getNewOrders(eatery.getId(), false);
        }), this::onCheckInSuccess, this::onCheckInError);
    }

    @Override
    public void exportDishQrcode(LineModel line) {
        // Calls cancelExportDish with the id of the line's dish QR code, so the line must already
        // carry one. The reply replaces that code on the line with the matching id in
        // selectedOrder.
        addDisposable(dishApi.cancelExportDish(line.getDishQrcode().getId()).compose(SchedulerProvider.applySchedulers()).subscribe(dishExport -> onDishQrcodeLoaded(line, dishExport), t -> onDishQrcodeError(t)));
    }

    /**
     * Acts only on the income-date key carrying a TimeEateryIncomes value, and only while the
     * selected tab is neither 0 nor -1. It then shows the rank date, recomputes dayStartMillis as
     * that date's midnight, and reloads incomes with hasActiveContract as the refresh flag.
     */
    private void onIncomesTimeUpdated(Event event) throws Exception {
        if (event.getKey().equals("UPDATE_TIME_EATERY_INCOMES") && event instanceof ValueEvent) {
            ValueEvent changeTime = (ValueEvent) event;
            if (changeTime.getValue() instanceof TimeEateryIncomes && view.getSelectedTab() != 0 && view.getSelectedTab() != -1) {
                TimeEateryIncomes time = (TimeEateryIncomes) changeTime.getValue();
                view.setRankDate(time.getDay(), time.getMonth(), time.getYear());
                Calendar cal = Calendar.getInstance();
                // The month goes straight into Calendar.set, where months count from 0, so month 0
                // means January; onDateChanged passes its month through the same way.
                cal.set(time.getYear(), time.getMonth(), time.getDay());
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                dayStartMillis = cal.getTimeInMillis() / 1000;
                loadIncomes(hasActiveContract);
            }
        }

    }

    /**
     * The first order of a non-empty reply decides rating eligibility in onLastOrderLoaded; the
     * spinner is hidden on both outcomes.
     */
    public final void loadLastOrder() {
        addDisposable(reportApi.getLoSupplyOrdersWithDetails()
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(this::onLastOrderLoaded, this::onLastOrderError));
    }

    @Override
    public void registerEvents() {
        disposables.add(EventBus.getInstance().subscribe(this::onAppEvent));
    }

    /**
     * Asks for the stored eatery's check-in state, which onSojuCheckedIn copies into the
     * ready-receive flag. Errors are only printed.
     */
    @Override
    public void loadCheckInStatus() {
        EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
        if (eatery == null) {
            return;
        }
        subscribe(
                ApiClient2.createService(EateryService.class).getCheckInStatus(eatery.getId()),
                this::onSojuCheckedIn,
                Throwable::printStackTrace);
    }

    /**
     * Compares against the profile from CorePreferences, not the one read in the constructor. A
     * null doneAt becomes an empty string before parsing, while processedAt is parsed as it is.
     * Worked example: processed at 10:00 and done at 10:40 gives 2,400,000 ms, which is within
     * 2,700,000, so the item shows. If any condition fails, the income report decides instead.
     */
    public final void checkRatingEligibility(OrderDetailModel order) {
        ProfileModel profileModel = CorePreferences.getInstance().getUserProfile();
        String completedWaitingAt = order.getProcessedAt();
        String time = order.getDoneAt() == null ? "" : order.getDoneAt();
        long completedWaitingAtLong = DateUtils.parseIsoMillis(completedWaitingAt);
        long timeLong = DateUtils.parseIsoMillis(time);
        // Own order finished within 45 minutes of being processed
        if (order.getStatus() == OrderStatus.DONE
                && profileModel.getId() == order.getCreatedBy().getId()
                && ((timeLong - completedWaitingAtLong) <= 2700000L)) {
            EventBus.getInstance().post(new Event("SHOW_RATING_APP_ITEM"));
        } else {
            loadReport();
        }
    }

    public final void loadReport() {
        // The range runs from the start of the day five days back to the end of today, in Unix
        // seconds. intValue narrows each bound to int before it widens back to long.
        long endTimeParam = DateUtils.toUnixSecondsWithTime(DateUtils.getTodayString() + DateUtils.getEndOfDaySuffix()).intValue();
        long startTimeParam = DateUtils.toUnixSecondsWithTime(DateUtils.getDateMinus5Days() + DateUtils.getStartOfDaySuffix()).intValue();
        addDisposable(reportApi.getReportInfo(startTimeParam, endTimeParam)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(this::onReportLoaded, this::onReportError));
    }

    @Override
    public void loadOrderDetail(OrderModel order) {
        // Despite the name, this marks the order ready to pick up. On success the order list is reloaded.
        subscribe(dishApi.readyToPickUp(order.getId()), this::onNewOrderCreated, this::onOrderCreateError);
    }

    /**
     * RatingPolicy judges the current time. If no prompt is due, the item is hidden at once;
     * otherwise loadLastOrder, then checkRatingEligibility, and possibly loadReport decide.
     */
    public final void loadRatingStatus() {
        if (!RatingPolicy.Companion.shouldShowPrompt(System.currentTimeMillis()))
            EventBus.getInstance().post(new Event("HIDE_RATING_APP_ITEM"));
        else
            loadLastOrder();
    }

    /**
     * With a stored eatery this only asks the view to retry; without one it does nothing.
     */
    @Override
    public void loadShippingService() {
        EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
        if (eatery == null) {
            return;
        }
        view.onRetry();
    }

    /**
     * Warehouse managers get the orders list; other users get their check-in state loaded and the
     * check-in button. loadDashboard calls loadCheckInStatus again right after this, so for those
     * users the status is requested twice.
     */
    public void checkInOrCheckOut() {
        if (isWarehouseManager) {
            view.showOrdersList();
        } else {
            loadCheckInStatus();
            view.showCheckInButton();
        }
    }

    /**
     * Skipped for warehouse managers and when no eatery is stored. The eatery id forms part of the
     * packages URL path, and onShippingFeeLoaded shows the freeship purchase only for a non-empty
     * package list; an empty or null reply, or an error, hides it.
     */
    public void loadShippingFee() {
        EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
        if (!isWarehouseManager && eatery != null) {
            String shippingFeeUrl = "https://api.shop.example/v7.1/eateries/" + eatery.getId() + "/shipping-fee/packages";
            subscribe(FreeShipPackageUsecase.obtain().fetchPackagesByUrl(shippingFeeUrl), this::onShippingFeeLoaded, this::onShippingFeeError);
        }

    }

    /**
     * The tracking data is the base64 of the Gson JSON of a TrackingDataCheckIn, then a dot, then
     * a signature of that base64 text made with the native tracking key. Without location
     * permission the payload has no location. With permission but no known location, a check-in
     * without location goes out at once, and a callback is also registered that sends a second
     * check-in with coordinates once a location arrives. With a known location only the callback
     * sends.
     */
    @Override
    public void checkInWithTracking(boolean checkInOrCheckOut) {
        CheckInParam checkInParam = new CheckInParam(checkInOrCheckOut);
        view.setSwitchLoading(true);
        view.setSwitchLoading(true);
        if (LocationHelper.hasLocationPermission(ResourceUtils2.getContext())) {
            if (LocationHelper.getInstance().getLocation() == null) {
                String deviceId = DeviceUtils.getDeviceId();
                TrackingDataCheckIn trackingDataCheckIn = new TrackingDataCheckIn((TrackingGeoLocation) null, deviceId);
                String trackingDataCheckInJsonString = new Gson().toJson(trackingDataCheckIn);
                // The JSON bytes use the platform default charset, and NO_WRAP keeps line breaks
                // out of the token.
                String trackingDataCheckInBase64 = Base64.encodeToString(trackingDataCheckInJsonString.getBytes(), Base64.NO_WRAP);
                String trackingData = String.format("%s.%s", trackingDataCheckInBase64, SignatureUtil.sign(NativeLib.secretKeyTrackingOrderFromJNI(), trackingDataCheckInBase64));
                checkInParam.setTrackingData(trackingData);
                checkIn(checkInParam);
            }
            // The callback closes over checkInParam, so every location it receives overwrites that
            // same param's tracking data and then checks in again.
            LocationHelper.getInstance().addCallback(new LocationHelper.LocationUpdateCallback() {
                @Override
                public void onLocationReceived(Location location) {
                    String deviceId = DeviceUtils.getDeviceId();
                    TrackingGeoLocation trackingGeoLocationObject = new TrackingGeoLocation(location.getLatitude(), location.getLongitude());
                    TrackingDataCheckIn trackingDataCheckIn = new TrackingDataCheckIn(trackingGeoLocationObject, deviceId);
                    String trackingDataCheckInJsonString = new Gson().toJson(trackingDataCheckIn);
                    String trackingDataCheckInBase64 = Base64.encodeToString(trackingDataCheckInJsonString.getBytes(), Base64.NO_WRAP);
                    String trackingData = String.format("%s.%s", trackingDataCheckInBase64, SignatureUtil.sign(NativeLib.secretKeyTrackingOrderFromJNI(), trackingDataCheckInBase64));
                    checkInParam.setTrackingData(trackingData);
                    MerchantHomePresenter.doCheckIn(MerchantHomePresenter.this, checkInParam);
                }

                @Override
                public void onLocationRequested() {

                }
            });
        } else {
            String deviceId = DeviceUtils.getDeviceId();
            TrackingDataCheckIn trackingDataCheckIn = new TrackingDataCheckIn((TrackingGeoLocation) null, deviceId);
            String trackingDataCheckInJsonString = new Gson().toJson(trackingDataCheckIn);
            String trackingDataCheckInBase64 = Base64.encodeToString(trackingDataCheckInJsonString.getBytes(), Base64.NO_WRAP);
            String trackingData = String.format("%s.%s", trackingDataCheckInBase64, SignatureUtil.sign(NativeLib.secretKeyTrackingOrderFromJNI(), trackingDataCheckInBase64));
            checkInParam.setTrackingData(trackingData);
            checkIn(checkInParam);
        }
    }

    /**
     * Called here from onOrdersLoaded when the order list is empty; errors are only printed.
     */
    public final void loadContract() {
        addDisposable(contractApi.getContract()
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(this::onContractChecked, Throwable::printStackTrace));
    }

    /**
     * Requests the city's eatery incomes for dayStartMillis. isRefresh picks the contract ranking
     * view over the plain ranking on both outcomes, and an error shows an empty list in the chosen
     * view.
     */
    public final void loadIncomes(boolean isRefresh) {
        addDisposable(incomeApi.getEateryIncomes(appSession.getCityId(), dayStartMillis)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(it -> onIncomeListLoaded(isRefresh, it), t -> onIncomeListError(isRefresh, t)));
    }

    /**
     * A first-time promotion in the reply shows the Loship indicator and its info; no promotion,
     * or an error, hides the info.
     */
    public final void loadLoshipPromotion() {
        addDisposable(orderApi.getLoshipInfo()
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(this::onLoshipPromotionLoaded, this::onLoshipPromotionError));
    }

    @Override
    public void openEateryDetail() {
        EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
        if (eatery == null) {
            return;
        }
        view.openEateryDetail(eatery.getId());
    }

    /**
     * Reads the stored eatery id with no null check, so a stored eatery is required. The id is
     * carried into both callbacks, so the top ads load whether the detail request succeeds or
     * fails.
     */
    public final void loadEateryDetail() {
        int eateryId = LoshipPreferences.requireInstance().getEatery().getId();
        addDisposable(orderApi.getEatery(eateryId)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(eateryDetail -> onEateryDetailLoaded(eateryId, eateryDetail), t -> onEateryDetailError(eateryId, t)));
    }

    /**
     * Makes the given order the only entry of orderModels, then refreshes the compact list and
     * shows that order's detail.
     */
    @Override
    public void selectOrder(OrderModel order) {
        this.selectedOrder = order;
        orderModels.clear();
        orderModels.add(order);
        view.refreshCompactList();
        view.showOrderDetail(selectedOrder, isWarehouseManager);
    }

    /**
     * Shows the spinner first; onTopAdsLoaded and onAdsLoadError both hide it.
     */
    public final void loadTopAds(int eateryId) {
        view.showRefreshing();
        addDisposable(adsApi.fetchTopFive()
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(result -> onTopAdsLoaded(eateryId, result), this::onAdsLoadError));
    }

    /**
     * Loads the plain ranking (isRefresh false) and shows the register message with the first
     * shipping service's name. It falls back to the loship enum name when the list is null or
     * empty or the first name is null. It reads the eatery field that onEateryLoaded has just set.
     */
    public void showIncomesAndShippingService() {
        loadIncomes(false);
        if (eatery.getShippingServices() != null && !eatery.getShippingServices().isEmpty()
                && eatery.getShippingServices().get(0).getName() != null) {
            view.showRegisterMessage(eatery.getShippingServices().get(0).getName());
        } else {
            view.showRegisterMessage(ShipServiceName.loship.name());
        }
    }

    /**
     * Ignored until an order has been selected.
     */
    @Override
    public void showLineDetail(LineModel line) {
        if (selectedOrder == null) {
            return;
        }
        view.openExportToolForLine(line, selectedOrder);
    }

    @Override
    public void switchMerchant() {
        // The eatery currently stored in preferences (the one just switched to) is reloaded.
        addDisposable(orderApi.getEatery(LoshipPreferences.requireInstance().getEatery().getId())
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(this::onEateryLoaded, this::onEateryError));

    }


    /**
     * Needs a stored eatery. Besides the new-orders request, it checks the rating status again and
     * publishes the supply reload event at once, without waiting for the orders.
     */
    @Override
    public void loadOrders() {
        EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
        if (eatery == null) {
            return;
        }
        view.showRefreshing();
        loadRatingStatus();
        subscribe(ApiClient2.createService(MerchantOrderApi.class).getNewOrders(eatery.getId(), false), this::onOrdersLoaded, this::onOrdersError);
        EventPublisher.publishReloadOrderLosupply();
    }

    /**
     * Handles the orders fetched after a check-in much as onOrdersLoaded does. It keeps
     * selectedOrder if its id is still listed and otherwise takes the first order, then shows the
     * list and detail. Here orderModels is appended to, and selectOrder then trims it to the
     * selected order alone. Both branches end by stopping the switch spinner and posting the
     * merchant-status change.
     */
    private void onCheckInSuccess(BaseResponse<List<OrderModel>> response) throws Exception {
        if (response.getData().size() > 0) {
            OrderStatus eateryStatus = response.getData().get(0).getStatus();
            OrderStatus statusOrder = OrderStatus.DONE;

            for (OrderModel order : response.getData()) {
                // Dish-wallet export is enabled only for a warehouse manager on a PURCHASING
                // order: a manager with a PURCHASING order gets true, a DONE order gets false, and
                // a non-manager always gets false.
                boolean isAbleToManage = order.getStatus() == OrderStatus.PURCHASING;
                for (LineModel line : order.getLines()) {
                    line.setEnableExportDishWallet(isWarehouseManager && isAbleToManage);
                }
            }

            view.hideRefreshing();
            boolean reset = false;
            if (selectedOrder != null) {
                for (OrderModel order : response.getData()) {
                    // The loop does not break, so if ids repeat, the last matching order becomes
                    // selected.
                    if (order.getId() == selectedOrder.getId()) {
                        selectedOrder = order;
                        reset = true;
                    }
                }
            }
            if (!reset) {
                selectedOrder = response.getData().get(0);
            }
            boolean isAbleToManage = selectedOrder.getStatus() == OrderStatus.PURCHASING;
            for (LineModel line : selectedOrder.getLines()) {
                line.setEnableExportDishWallet(isWarehouseManager && isAbleToManage);
            }

            orderModels.add(selectedOrder);
            view.showCompactOrders(response.getData(), orderModels);
            view.showOrderDetail(selectedOrder, isWarehouseManager);

            selectOrder(selectedOrder);
            view.hideRefreshing();
        } else {
            view.showEmptyState();
        }
        view.setSwitchLoading(false);
        EventBus.getInstance().post(new Event("CHANGE_MERCHANT_STATUS"));
    }

    /**
     * Matches the line by id within selectedOrder rather than using the passed object, so the
     * update lands on the order currently shown. If selectedOrder has changed since the request
     * and lacks that line, nothing is updated.
     */
    private void onDishQrcodeLoaded(LineModel line, DishExportResponseModel dishQrcode) throws Exception {
        for (LineModel lineModel : selectedOrder.getLines()) {
            if (lineModel.getId() == line.getId()) {
                lineModel.setDishQrcode(dishQrcode);
                view.showOrderDetail(selectedOrder, isWarehouseManager);
                break;
            }
        }
    }

    /**
     * Clears both spinners, provided a view is attached.
     */
    private void onCheckInError(Throwable t) throws Exception {
        t.printStackTrace();
        if (view != null) {
            view.setSwitchLoading(false);
            view.hideRefreshing();
        }

    }

    private void onDishQrcodeError(Throwable t) throws Exception {
        view.showExportCancelError();
    }

    /**
     * Only the first order of a non-empty list is checked; an empty or null list leaves the rating
     * item as it is.
     */
    private void onLastOrderLoaded(BaseResponse<List<OrderDetailModel>> listBaseResponse) throws Exception {
        view.hideRefreshing();
        if (listBaseResponse.getData() != null && listBaseResponse.getData().size() != 0) {
            checkRatingEligibility(listBaseResponse.getData().get(0));
        }
    }

    private void onLastOrderError(Throwable t) throws Exception {
        t.printStackTrace();
        view.hideRefreshing();
    }

    /**
     * The ready-receive flag follows the server's state either way, but the view and the bus are
     * told only when the eatery is not checked in.
     */
    private void onSojuCheckedIn(BaseResponse<EaterySojuModel> response) throws Exception {
        boolean orderMerchantStatus = response.getData().isCheckedIn();
        LoshipPreferences.requireInstance().setReadyReceiveOrder(orderMerchantStatus);
        if (!orderMerchantStatus) {
            view.showReadyReceiveOff();
            EventBus.getInstance().post(new Event("CHANGE_MERCHANT_STATUS"));
        }
    }

    /**
     * Example: a total income of 300000 shows the rating item, and 299999 hides it.
     */
    private void onReportLoaded(BaseResponse<ReportsModel> response) throws Exception {
        view.hideRefreshing();
        if (response.getData().getMerchantStats().getTotalIncome() >= 300000) {
            EventBus.getInstance().post(new Event("SHOW_RATING_APP_ITEM"));
        } else {
            EventBus.getInstance().post(new Event("HIDE_RATING_APP_ITEM"));
        }
    }

    private void onReportError(Throwable t) throws Exception {
        t.printStackTrace();
        view.hideRefreshing();
    }

    /**
     * Handles the ready-to-pick-up reply from loadOrderDetail. A non-null order posts
     * NEW_ORDER_READY, reloads the list and shows the order's code; a null reply shows the pickup
     * error. The cast requires the reply to be an OrderModel.
     */
    private void onNewOrderCreated(Object o) throws Exception {
        OrderModel createdOrder = (OrderModel) o;
        if (createdOrder != null) {
            EventBus.getInstance().post(new ValueEvent<>("NEW_ORDER_READY", ""));
            loadOrders();
            view.showOrderReadyToPick(createdOrder.getCode());
        } else {
            view.showReadyPickupError();

        }
    }

    private void onOrderCreateError(Throwable t) throws Exception {
        view.showReadyPickupError();
    }

    private void onShippingFeeLoaded(BaseResponse<? extends List<?>> listBaseResponse) throws Exception {
        if (listBaseResponse == null || listBaseResponse.getData() == null || listBaseResponse.getData().isEmpty()) {
            view.hideBuyFreeship();
        } else {
            view.showBuyFreeship();
        }
    }

    private void onShippingFeeError(Throwable t) throws Exception {
        view.hideBuyFreeship();
        t.printStackTrace();
    }

    /**
     * An empty list shows the empty state and starts the promotion and contract checks that fill
     * it. A non-empty list hides the Loship indicator and selects an order by the same rules as
     * onCheckInSuccess.
     */
    private void onOrdersLoaded(BaseResponse<List<OrderModel>> response) throws Exception {
        view.hideRefreshing();
        if (response.getData().size() == 0) {
            view.showEmptyState();
            loadLoshipPromotion();
            loadContract();

        } else {
            EventBus.getInstance().post(new Event("HIDE_INDICATOR_LOSHIP"));
            for (OrderModel order : response.getData()) {
                boolean isAbleToManage = order.getStatus() == OrderStatus.PURCHASING;
                for (LineModel line : order.getLines()) {
                    line.setEnableExportDishWallet(isWarehouseManager && isAbleToManage);
                }
            }

            boolean reset = false;
            if (selectedOrder != null) {
                for (OrderModel order : response.getData()) {
                    if (order.getId() == selectedOrder.getId()) {
                        selectedOrder = order;
                        reset = true;
                    }
                }
            }
            if (!reset) {
                selectedOrder = response.getData().get(0);
            }

            boolean isAbleToManage = selectedOrder.getStatus() == OrderStatus.PURCHASING;
            for (LineModel line : selectedOrder.getLines()) {
                line.setEnableExportDishWallet(isWarehouseManager && isAbleToManage);
            }

            // A new list object is used rather than clear(), so a list handed to the view earlier
            // keeps its old content.
            orderModels = new ArrayList<>();
            orderModels.add(selectedOrder);
            view.showCompactOrders(response.getData(), orderModels);
            view.showOrderDetail(selectedOrder, isWarehouseManager);
            view.hideRefreshing();
        }

    }

    private void onOrdersError(Throwable t) throws Exception {
        t.printStackTrace();
        view.hideRefreshing();
    }

    private void onContractChecked(ContractMerchantModel contract) throws Exception {
        // An active contract whose fee may still be paid shows the contract warning, which opens
        // its payment; else the ads promotion. The flag then decides replace-or-append when the
        // income date changes.
        if (contract.isHavingActiveContract() && contract.isAllowedToPay()) {
            view.showNoOrders();
            loadIncomes(true);
            hasActiveContract = true;

        } else {
            view.showBuyAdsPromotion();
            loadEateryDetail();
        }
    }

    /**
     * The raw list passes through unchecked to whichever ranking view isRefresh picks.
     */
    private void onIncomeListLoaded(boolean isRefresh, List incomeList) throws Exception {
        if (isRefresh) {
            view.showContractRankIncomes(incomeList);
        } else {
            view.showRankIncomes(incomeList);
        }
    }

    private void onIncomeListError(boolean isRefresh, Throwable t) throws Exception {
        t.printStackTrace();
        if (isRefresh) {
            view.showContractRankIncomes(new ArrayList<>());
        } else {
            view.showRankIncomes(new ArrayList<>());
        }
    }

    private void onLoshipPromotionLoaded(MerchantLoShipInfoResponseModel loshipPromotion) throws Exception {
        if (loshipPromotion.getFirstTimesOrderLoshipPromotion() != null) {
            EventBus.getInstance().post(new Event("SHOW_INDICATOR_LOSHIP"));
            view.showLoshipInfo(loshipPromotion.getFirstTimesOrderLoshipPromotion());
        } else {
            EventBus.getInstance().post(new Event("HIDE_INDICATOR_LOSHIP"));
            view.hideLoshipOrder();
        }
    }

    private void onLoshipPromotionError(Throwable t) throws Exception {
        view.hideLoshipOrder();
    }

    /**
     * Top ads are requested before the detail is shown, and a null detail hides the ads promotion.
     */
    private void onEateryDetailLoaded(int eateryId, BaseResponse<EateryModel> eateryDetail) throws Exception {
        loadTopAds(eateryId);
        if (eateryDetail.getData() == null) {
            view.hideAdsPromotion();
        } else {
            view.showTopEateryAds(eateryDetail.getData());
        }
    }

    private void onEateryDetailError(int eateryId, Throwable t) throws Exception {
        t.printStackTrace();
        loadTopAds(eateryId);
        view.hideAdsPromotion();
    }

    /**
     * If eateryId appears among the ads, the ads promotion is hidden. The list is shown either
     * way, built by toTopFiveRecycleItem with that id and copied into a new ArrayList; an empty
     * reply shows the empty state.
     */
    private void onTopAdsLoaded(int eateryId, List<EateryTopAdsModel> ads) throws Exception {
        view.hideRefreshing();
        if (!ads.isEmpty()) {
            for (int i = 0; i < ads.size(); i++) {
                if (ads.get(i).getId() == eateryId) {
                    view.hideAdsPromotion();
                    break;
                }
            }
            view.showTopEateryAdsList(new ArrayList<>(EateryTopAdsKt.toTopFiveRecycleItem(ads, eateryId)));
        } else {
            view.showTopEateryAdsEmpty();
        }
    }

    private void onAdsLoadError(Throwable t) throws Exception {
        t.printStackTrace();
        view.hideRefreshing();
        view.showTopEateryAdsEmpty();
    }

    /**
     * The field is set before the branch because showIncomesAndShippingService reads it. The
     * branch picks the register path or the dashboard path by full access. The reply is saved to
     * preferences last, so the loads that loadDashboard starts, which read preferences
     * synchronously, still see the eatery stored before this reply.
     */
    private void onEateryLoaded(BaseResponse<EateryModel> eatery) throws Exception {
        view.hideRefreshing();
        this.eatery = eatery.getData();
        if (!eatery.getData().isFullyAccessibleByEateryManager()) {
            EventBus.getInstance().post(new Event("SHOW_REGISTER_ITEM"));
            showIncomesAndShippingService();
        } else {
            EventBus.getInstance().post(new Event("HIDE_REGISTER_ITEM"));
            loadDashboard();
            view.hideRegisterAndRank();
        }
        LoshipPreferences.requireInstance().saveEatery(eatery.getData());
    }

    private void onEateryError(Throwable t) throws Exception {
        t.printStackTrace();
        view.hideAdsPromotion();
        view.hideRegisterAndRank();
    }

    public final void loadDashboard() {
        // The bus subscription is added only on the first call, so a KEY_NEW_ORDER event
        // reloads orders once.
        if (!newOrderEventsObserved) {
            newOrderEventsObserved = true;
            addDisposable(EventBus.getInstance().observe()
                    .compose(SchedulerProvider.applySchedulers())
                    .subscribe(this::onNewOrderEvent, t -> t.printStackTrace()));
        }
        // The soju reply is saved for onLineSelected, then triggers the promotion load.
        addDisposable(orderApi.getEaterySoju().compose(SchedulerProvider.applySchedulers())
                .subscribe(this::onSojuLoaded, Throwable::printStackTrace));
        loadShippingFee();
        checkInOrCheckOut();
        loadCheckInStatus();
        loadOrders();
    }

    /**
     * Only KEY_NEW_ORDER reloads orders; other keys are ignored.
     */
    private void onNewOrderEvent(Event event) throws Exception {
        if (event.getKey().equals("KEY_NEW_ORDER")) {
            loadOrders();
        }

    }

    private void onSojuLoaded(EaterySojuModel value) throws Exception {
        LoshipPreferences.requireInstance().saveEaterySoju(value);
        loadLoshipPromotion();
    }


    /**
     * Uses the soju model saved by loadDashboard; with none saved, the tap does nothing. A
     * shipping service named exactly losupply opens the map export, otherwise the line photo is
     * shown.
     */
    @Override
    public void onLineSelected(LineModel line) {

        EaterySojuModel eaterySoju = LoshipPreferences.requireInstance().getEaterySoju();
        if (eaterySoju == null) {
            return;
        }
        List<ShippingServiceModel> coveredServices = eaterySoju.getShippingServices();

        boolean isLosupplyEnabled = false;
        if (coveredServices != null) {
            for (ShippingServiceModel service : coveredServices) {
                if ("losupply".equals(service.getName())) {
                    isLosupplyEnabled = true;
                }
            }
        }

        if (!isLosupplyEnabled) {
            view.showLinePhoto(line);
        } else {
            view.openMapExport(line);
        }
    }

    /**
     * Leaves reloading to the view.
     */
    @Override
    public void refresh() {
        view.onRefreshOrders();
    }

    /**
     * Same midnight computation as the constructor, but for the given date, with the month 0-based
     * as Calendar expects. It then loads incomes and posts the date so that bus listeners such as
     * onIncomesTimeUpdated set the rank date and reload.
     */
    @Override
    public void onDateChanged(int day, int month, int year, boolean isRefresh) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        dayStartMillis = cal.getTimeInMillis() / 1000;
        loadIncomes(isRefresh);
        EventBus.getInstance().post(new ValueEvent<>("UPDATE_TIME_EATERY_INCOMES", new TimeEateryIncomes(day, month, year)));
    }

    /**
     * Posts the hide event and also hides the list directly.
     */
    @Override
    public void hideRatingItem() {
        EventBus.getInstance().post(new Event("HIDE_RATING_APP_ITEM"));
        view.hideDialogList();
    }

    /**
     * Only these three keys act; any other key falls through the switch.
     */
    private void onAppEvent(Event event) throws Exception {
        switch (event.getKey()) {
            case "SHOW_RATING_APP_ITEM":
                view.showDialogList();
                break;
            case "HIDE_RATING_APP_ITEM":
                view.hideDialogList();
                break;
            case "SWITCH_MERCHANT":
                switchMerchant();
                break;
        }
    }

}

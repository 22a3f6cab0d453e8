/*
 * Drives an order-history list for the eatery stored in preferences. setLoading builds the history
 * path, optionally limited to not-scanned orders, then fetchOrders requests it and onOrdersLoaded
 * either replaces or extends the shared orders list and the pagination. A change of eatery or a
 * NEW_ORDER_READY event repeats the first-page load with the last showNotScanned choice, and
 * export events update matching rows in place. Every subscription observes on the main thread and
 * goes through addDisposable; these hooks exist only after onActivityCreated has run.
 */
package unnamed;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.defination.LoadingMode;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.OrderExportEvent;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.models.profile.roles.RoleUserModel;
import lozi.loship_merchant.models.response.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

public final class EateryOrderHistoryPresenter extends BasePresenter3<EateryOrderHistoryView> implements LoadingView {
    /**
     * Set true by checkWarehouseRole when the profile holds a warehouse manager role, then copied
     * onto each loaded order.
     */
    public boolean isWarehouseManager;
    /**
     * Orders in the same order as the view's rows, so an index here is a row position for
     * updateOrderItem.
     */
    public List<OrderModel> orders;
    /**
     * Filter from the last setLoading call, reused by the automatic reloads.
     */
    public boolean showNotScanned;
    /**
     * Shortest order code that showMessage accepts.
     */
    public final int minSearchLength = 6;

    public EateryOrderHistoryPresenter(@NotNull EateryOrderHistoryView view) {
        super(view);
        orders = new ArrayList<>();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        subscribeEvents();
        EateryUseCase eaterySetting =  EateryUseCase.Companion.getInstance();
        Observable<EaterySojuModel> eateryUpdates = eaterySetting.getEaterySojuUpdateSubjectAlias();
        Scheduler mainThread = SchedulerProvider.mainThread();
        EateryOrderHistoryPresenter presenter = this;
        // Any eatery update triggers a full reload; stream errors are only printed.
        addDisposable(eateryUpdates.observeOn(mainThread).subscribe(eatery -> onEateryChanged(presenter, eatery), error -> printObjStack(error)));
    }

    @Override
    public void setLoading(boolean isNotScanned) {
        // Stored before the eatery check, so the choice survives even when this call returns
        // early.
        showNotScanned = isNotScanned;
        EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
        // Without a stored eatery, no request is made and no loading indicator is shown.
        if (eatery == null) {
            return;
        }
        checkWarehouseRole();
        BaseView loadingView = view;
        if (loadingView != null) {
            loadingView.showLoading();
        }
        // Example: eatery id 42 with isNotScanned true requests
        // eateries/42/orders/history?action=not_scan; with false the query part is dropped.
        if (isNotScanned) {
            String format = String.format("eateries/%s/orders/history?action=not_scan", Arrays.copyOf(new Object[]{Integer.valueOf(eatery.getId())}, 1));
            fetchOrders(format, LoadingMode.LOAD);
            return;
        }
        String format2 = String.format("eateries/%s/orders/history", Arrays.copyOf(new Object[]{Integer.valueOf(eatery.getId())}, 1));
        fetchOrders(format2, LoadingMode.LOAD);
    }

    @Override
    public void loadNextPage(@NotNull String nextUrl) {
        super.loadNextPage(nextUrl);
        // The pagination's next path is appended to a fixed API base, and LOAD_MORE makes the
        // result extend the list instead of replacing it.
        fetchOrders(("https://api.example/v7.1/" + nextUrl).toString(), LoadingMode.LOAD_MORE);
    }

    /**
     * Scans the roles in order and stops at the first of the two warehouse manager roles; with no
     * profile, no roles or no match, the flag keeps its previous value.
     */
    public final void checkWarehouseRole() {
        LoshipPreferences requireInstance = LoshipPreferences.requireInstance();
        ProfileModel profile = requireInstance.getProfileModel();
        RoleUserModel[] roles = profile == null ? null : profile.getRoles();
        if (roles != null) {
            RoleUserModel wareHouseRole = null;
            int length = roles.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                RoleUserModel it = roles[i];
                if (!(it != RoleUserModel.LOSUPPLY_WAREHOUSE_MANAGER)) {
                    wareHouseRole = it;
                    break;
                }
                if (!(it != RoleUserModel.LOX_WAREHOUSE_MANAGER)) {
                    wareHouseRole = it;
                    break;
                }
                i++;
            }
            if (wareHouseRole == null) {
                return;
            }
            isWarehouseManager = true;
        }
    }

    public final void fetchOrders(String url, LoadingMode mode) {
        // A service is created on each call. Success goes to onOrdersLoaded together with the
        // mode, and failure only hides the loading indicator.
        MerchantOrderApi orderApi =  ApiClient2.<MerchantOrderApi>createService(MerchantOrderApi.class);
        Observable<BaseResponse<List<OrderModel>>> orderRequest = orderApi.getOrderListFromUrl(url);
        Scheduler mainThread = SchedulerProvider.mainThread();
        EateryOrderHistoryPresenter presenter = this;
        addDisposable(orderRequest.observeOn(mainThread).subscribe(response -> onOrdersLoaded(mode, presenter, response), e -> onLoadError(presenter, e)));
    }

    public final void subscribeEvents() {
        // Export events come from one stream and update single rows; new-order events come from
        // another and reload the list.
        Observable<Event> eventSubject = EventBusHolder.getEventSubject();
        Scheduler mainThread = SchedulerProvider.mainThread();
        EateryOrderHistoryPresenter presenter = this;
        addDisposable(eventSubject.observeOn(mainThread).subscribe(event -> onOrderExported(presenter, event), error -> printThrowable(error)));
        Observable<Event> events = EventBus.getEvents();
        Scheduler mainThread2 = SchedulerProvider.mainThread();
        addDisposable(events.observeOn(mainThread2).subscribe(event -> onNewOrderReady(presenter, event), error -> printErrorStack(error)));
    }

    public final void applyWarehouseFlag(List<? extends OrderModel> orders) {
        for (OrderModel order : orders) {
            // Null entries are skipped.
            if (order == null) {
                continue;
            }
            order.setIsViewFromWareHouseManger(this.isWarehouseManager);
        }
    }


    @Override
    public void showMessage(@NotNull String input) {
        // Example: "AB123" has 5 characters and shows the invalid-code error, while "AB1234" opens
        // the order with that code; nothing happens while no view is attached.
        if (input.length() < this.minSearchLength) {
            EateryOrderHistoryView eateryOrderHistoryView = this.view;
            if (eateryOrderHistoryView == null) {
                return;
            }
            eateryOrderHistoryView.showInvalidOrderCodeError();
            return;
        }
        EateryOrderHistoryView eateryOrderHistoryView2 = this.view;
        if (eateryOrderHistoryView2 == null) {
            return;
        }
        eateryOrderHistoryView2.openOrderByCode(input);
    }

    public static final void onOrdersLoaded(LoadingMode mode, EateryOrderHistoryPresenter presenter, BaseResponse res) {
        switch (mode) {
            // First page: hide the loading indicator, store the pagination, flag the orders, show
            // them and reset the count to 0.
            case LOAD: {
                BaseView loadingView = presenter.view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
                presenter.pagination = res.getPagination();
                List data = (List) res.getData();
                presenter.applyWarehouseFlag(data);
                EateryOrderHistoryView historyView = presenter.view;
                if (!(historyView == null)) {
                    historyView.showScannedOrders((List) res.getData());
                }
                EateryOrderHistoryView scrollView = presenter.view;
                if (!(scrollView == null)) {
                    scrollView.showCount2(0);
                }
                // The response list itself becomes the backing list, so later pages are appended
                // into it.
                presenter.orders = (List) res.getData();
                break;
            }
            // Next page: same handling, but the rows are added to the view and to orders, and the
            // base class is told that loading more is done.
            case LOAD_MORE: {
                BaseView loadingView = presenter.view;
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
                presenter.pagination = res.getPagination();
                List data = (List) res.getData();
                presenter.applyWarehouseFlag(data);
                EateryOrderHistoryView appendView = presenter.view;
                if (!(appendView == null)) {
                    appendView.showRecentOrders((List) res.getData());
                }
                List<OrderModel> list = presenter.orders;
                // Appending keeps the indices in orders equal to the row positions used by export
                // updates.
                list.addAll((List) res.getData());
                presenter.finishLoadMore();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Errors are not shown to the user; only the loading indicator is hidden.
     */
    public static final void onLoadError(EateryOrderHistoryPresenter presenter,  Throwable e) {
        BaseView loadingView = presenter.view;
        if (loadingView != null) {
            loadingView.hideLoading();
        }
    }

    public static final void onOrderExported(EateryOrderHistoryPresenter presenter, Event event) {
        // Events with other keys are ignored; a match is cast to OrderExportEvent to get the
        // exported order.
        if (Intrinsics.areEqual(event.getKey(), "EXPORT_KEY_ORDER")) {
            OrderModel res = ((OrderExportEvent) event).getOrder();
            int index = 0;
            // An empty list gives lastIndex -1, so nothing is scanned; otherwise every index whose
            // id equals the exported order's id is updated, without stopping at the first match.
            int lastIndex = presenter.orders.size() - 1;
            if (index <= lastIndex) {
                while (true) {
                    int currentIndex = index + 1;
                    OrderModel item = presenter.orders.get(index);
                    // Null items and null ids never match.
                    Integer itemId = (item) == null ? null : item.getId();
                    int orderModelId = res.getId();
                    if (itemId != null && itemId.intValue() == orderModelId) {
                        EateryOrderHistoryView historyView = presenter.view;
                        if (!(historyView == null)) {
                            historyView.updateOrderItem(res, index);
                        }
                    }

                    if (index == lastIndex) break;

                    index = currentIndex;
                }
            }
        }
    }

    public static final void printThrowable(Throwable throwable) {
        throwable.printStackTrace();
    }

    public static final void onNewOrderReady(EateryOrderHistoryPresenter presenter, Event event) {
        if (Intrinsics.areEqual(event.getKey(), "NEW_ORDER_READY")) {
            // Reloads the first page with the last filter.
            presenter.setLoading(presenter.showNotScanned);
        }
    }

    public static final void printErrorStack(Throwable error) {
        error.printStackTrace();
    }

    public static final void onEateryChanged(EateryOrderHistoryPresenter presenter, EaterySojuModel eatery) {
        // The emitted eatery is not used; setLoading reads the eatery from preferences again.
        presenter.setLoading(presenter.showNotScanned);
    }

    public static final void printObjStack(Throwable throwable) {
        throwable.printStackTrace();
    }
}

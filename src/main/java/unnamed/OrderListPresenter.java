/*
 * Loads a merchant's supply orders page by page and hands them to the view. onConfirm starts a
 * first load and loadNextPage fetches a later page; both go through loadOrders. loadOrders
 * subscribes to the repository call and records the returned Pagination. A first load goes to
 * showOrderList and further pages go to showOrderHistory. Null orders become empty OrderModel
 * objects before display.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.defination.LoadingMode;
import lozi.loship_merchant.models.response.Pagination;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Pair;
import io.reactivex.Observable;
import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;

public final class OrderListPresenter extends BasePresenter3<OrderListView3> implements ActionListener2 {
    /**
     * Both are resolved on first use and then cached. So the merchant id is read once per
     * presenter even if the saved eatery changes later.
     */
    public final Lazy service$delegate = LazyKt.lazy(ServiceProvider.INSTANCE);
    public final Lazy merchantId$delegate = LazyKt.lazy(MerchantIdProvider.INSTANCE);

    public OrderListPresenter(OrderListView3 view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    // Success callback of loadOrders
    public static final void onLoadSuccess(OrderListView3 view, OrderListPresenter presenter, LoadingMode loadingMode, Pair result) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(loadingMode, "$loadingMode");
        view.hideLoading();
        // Pagination is stored before the mode check, so even an empty page updates it for the
        // next loadNextPage.
        presenter.pagination = (Pagination) result.getSecond();
        switch (loadingMode) {
            case LOAD:
                // An empty page calls nothing on the view, leaving its current list as it was.
                if (!((Collection) result.getFirst()).isEmpty()) {
                    view.showOrderList(presenter.toOrderModels((List) result.getFirst()));
                }
                break;
            case LOAD_MORE:
                if (!((Collection) result.getFirst()).isEmpty()) {
                    view.showOrderHistory(presenter.toOrderModels((List) result.getFirst()));
                }
                // This runs for every LOAD_MORE result, empty or not.
                presenter.finishLoadMore();
                break;
            default:
                break;
        }
    }

    // Error callback of loadOrders
    public static final void onLoadError(OrderListView3 view, OrderListPresenter presenter, Throwable error) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        view.hideLoading();
        error.printStackTrace();
        // Any failure calls finishLoadMore, whatever mode started the load, just as a LOAD_MORE
        // success does.
        presenter.finishLoadMore();
    }

    @Override
    public void loadNextPage(String url) {
        super.loadNextPage(url);
        // super.loadNextPage runs even when there is no url; without one, nothing is fetched.
        if (url == null) {
            return;
        }
        // stringPlus simply concatenates, so the page url must be relative. For example,
        // "orders?page=2" lands directly after the versioned base path.
        loadOrders(LoadingMode.LOAD_MORE, Intrinsics.stringPlus("https://api.shop.example/v7.1/", url));
    }

    public final void loadOrders(LoadingMode loadingMode, String url) {
        OrderListView3 view = this.view;
        view.showLoading();
        Observable<Pair<List<OrderModel>, Pagination>> observable = getService().getLoSupplyOrdersByUrl(url);
        OrderListPresenter presenter = this;
        // Results are delivered on the schedulers set by applySchedulers. The subscription is kept
        // through addDisposable.
        addDisposable(observable.compose(SchedulerProvider.applySchedulers()).subscribe(result -> onLoadSuccess(view, presenter, loadingMode, result), error -> onLoadError(view, presenter, error)));
    }

    public final int getMerchantId() {
        return ((Number) this.merchantId$delegate.getValue()).intValue();
    }

    public final DataRepository getService() {
        return (DataRepository) this.service$delegate.getValue();
    }

    public final OrderModel nonNullOrder(OrderModel $this$nonNullOrder) {
        return $this$nonNullOrder == null ? new OrderModel() : $this$nonNullOrder;
    }

    public final List<OrderModel> toOrderModels(List<? extends OrderModel> $this$toOrderModels) {
        // collectionSizeOrDefault presizes to the list size, or to 10 for an iterable that is not
        // a Collection.
        ArrayList<OrderModel> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$toOrderModels, 10));
        Iterator<? extends OrderModel> it = $this$toOrderModels.iterator();
        while (it.hasNext()) {
            // Order and length are kept, so position i in the result matches position i in the
            // input.
            destination.add(nonNullOrder(it.next()));
        }
        return destination;
    }

    @Override
    public void onConfirm() {
        // A first load passes a path without the base. For example, merchant 42 gives
        // "eateries/42/supplies/orders", unlike loadNextPage, which adds the base itself.
        loadOrders(LoadingMode.LOAD, "eateries/" + getMerchantId() + "/supplies/orders");
    }
}

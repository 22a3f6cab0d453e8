/*
 * Loads the paginated return-request history for the stored eatery into a ReturnListView and keeps
 * a local copy in returns. onActivityCreated subscribes so that each eatery emission calls
 * refresh, which fetches the first page and the count. loadMore and loadNextPage append further
 * pages. Updates pushed by the shared use case patch matching items in place. The view can be
 * null, so it is re-read and checked before every call, and every subscription goes through
 * addDisposable.
 */
package unnamed;

import android.os.Bundle;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.defination.LoadingMode;
import lozi.loship_merchant.models.returns.RequestReturnModel;

public final class OrderReturnsPresenter extends BasePresenter3<ReturnListView>
        implements RefreshableView {
    /**
     * Mirrors the rows shown: replaced on LOAD, appended on LOAD_MORE. Its indices are passed to
     * updateItem as view positions.
     */
    public List<RequestReturnModel> returns = new ArrayList<>();
    /**
     * Chooses the status-filtered URL in refresh; only setRefreshing changes it.
     */
    public boolean processingOnly;
    public final ReturnRequestUseCase returnUseCase;

    public OrderReturnsPresenter(ReturnListView view) {
        super(view);
        returnUseCase = ReturnRequestUseCase.Companion.getSharedInstance();
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        EateryUseCase businessUseCase = EateryUseCase.Companion.getInstance();
        // Any emission of the eatery stream reloads the list; errors there are only printed.
        addDisposable(businessUseCase.getEaterySoju()
                .compose(SchedulerProvider.applySchedulers()).subscribe(s -> refresh(), t -> {
                    t.printStackTrace();
                }));

        addDisposable(returnUseCase.getRequestReturnEmitter()
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(returnModel -> {
                    // index tracks the position in returns so the view can update that single row.
                    int index = 0;
                    for (RequestReturnModel requestReturnModel : returns) {
                        if (returnModel.getId() == requestReturnModel.getId()) {
                            // The existing object is updated in place, so returns and the view
                            // keep the same instance.
                            requestReturnModel.setLines(returnModel.getLines());
                            requestReturnModel.setStatus(returnModel.getStatus());
                            if (view != null) {
                                view.updateItem(requestReturnModel, index);
                            }

                            // Runs once for each matching item, fetching the count again after the
                            // change.
                            fetchCount();
                        }
                        index++;
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public void refresh() {
        final EateryModel eatery = LoshipPreferences.requireInstance().getEatery();
        // With no stored eatery, nothing loads and no loading state is shown.
        if (eatery == null)
            return;

        final ReturnListView view = this.view;
        if (view != null)
            view.showLoading();

        final String url;
        if (processingOnly) {
            // Example: eatery id 12 gives "eateries/12/order-returns/history?status=processing".
            url = String.format("eateries/%s/order-returns/history?status=processing", eatery.getId());
        } else {
            url = String.format("eateries/%s/order-returns/history", eatery.getId());
        }

        // Both requests start at once; the count does not wait for the list.
        fetchReturns(url, LoadingMode.LOAD);
        fetchCount();
    }

    @Override
    public void loadNextPage(String nextUrl) {
        super.loadNextPage(nextUrl);

        final StringBuilder url = new StringBuilder();
        // nextUrl is treated as a path and prefixed with the fixed API base.
        url.append("https://api.example/v7.1/").append(nextUrl);
        fetchReturns(url.toString(), LoadingMode.LOAD_MORE);
    }

    public final void fetchReturns(String url, final LoadingMode mode) {
        addDisposable(returnUseCase.getRequestsReturnOrder(url)
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(response -> {
                    // LOAD replaces the whole list; LOAD_MORE appends to it.
                    switch (mode) {
                        case LOAD: {
                            ReturnListView view = this.view;
                            if (view != null) {
                                view.hideLoading();
                            }

                            // The stored pagination supplies the next URL that loadMore reads.
                            this.pagination = response.getPagination();
                            List<RequestReturnModel> data = response.getData();

                            view = this.view;
                            if (view != null) {
                                view.showReturns(processingOnly, data);
                            }

                            // An empty first page triggers both showReturns with the empty list
                            // and showEmpty.
                            if (data.isEmpty()) {
                                view = this.view;
                                if (view != null) {
                                    view.showEmpty();
                                }
                            }

                            view = this.view;
                            if (view != null) {
                                view.showCount2(0);
                            }

                            // Copied into a mutable list so that later addAll calls and in-place
                            // updates work on it.
                            this.returns = CollectionsKt.toMutableList(data);
                            break;
                        }
                        case LOAD_MORE: {
                            ReturnListView view = this.view;
                            if (view != null) {
                                view.hideLoading();
                            }

                            this.pagination = response.getPagination();
                            List<RequestReturnModel> data = response.getData();

                            view = this.view;
                            if (view != null) {
                                view.showList(data);
                            }

                            this.returns.addAll(data);
                            finishLoadMore();
                            break;
                        }
                    }
                }, t -> {
                    // A 404 is shown as an empty list; other errors only hide the loading state.
                    if (t instanceof retrofit2.HttpException) {
                        retrofit2.HttpException httpException = (retrofit2.HttpException) t;
                        if (httpException.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                            ReturnListView v = this.view;
                            if (v != null) {
                                v.showEmpty();
                            }
                        }
                    }

                    if (t != null) {
                        t.printStackTrace();
                    }

                    ReturnListView view = this.view;
                    if (view != null) {
                        view.hideLoading();
                    }

                    // LOAD_MORE ends with finishLoadMore on failure just as on success.
                    if (mode == LoadingMode.LOAD_MORE) {
                        finishLoadMore();
                    }
                }));
    }

    public final void fetchCount() {
        // The result goes to the use case's emitCountRequestReturn, not to the view, so
        // subscribers of that emitter receive it.
        addDisposable(returnUseCase.getCountRequestReturn()
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(countRequestReturn -> returnUseCase.emitCountRequestReturn(countRequestReturn),
                        Throwable::printStackTrace));
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // The flag passed in becomes the processingOnly filter and triggers a full reload.
        this.processingOnly = isRefreshing;
        refresh();
    }

    /** The list's scroll near its end asks for the next page (loadNextPage), one at a time. */
    @Override
    public void loadMore() {
        // Does nothing before the first page arrives, or when the last page has no next URL.
        if (!loadingMore && pagination != null && pagination.getNextUrl() != null) {
            loadNextPage(pagination.getNextUrl());
        }
    }
}

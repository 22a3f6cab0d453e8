/*
 * Loads a return request through the shared use case, or takes one directly through show, and
 * passes it to the view while keeping it in request. A failed load hides the loading indicator and
 * reports the request as not found.
 */
package unnamed;

import lozi.loship_merchant.models.returns.RequestReturnModel;

/**
 * Keeps one return request on its screen: loads it by id (or takes it as given) and shows it again
 * each time the return tool reports it changed.
 */
public final class RequestReturnDetailPresenter extends BasePresenter<ReturnRequestView> implements BaseView2 {
    /**
     * The request on screen; null until the first call to show.
     */
    public RequestReturnModel request;

    public RequestReturnDetailPresenter(ReturnRequestView view) {
        super(view);
    }

    public ReturnRequestUseCase getUseCase() {
        return ReturnRequestUseCase.Companion.getSharedInstance();
    }

    public void load(int requestId) {
        view.showLoading();
        addDisposable(getUseCase().getRequestReturnOrder(requestId).compose(SchedulerProvider.applySchedulers())
                .subscribe(loaded -> {
                    view.hideLoading();
                    show(loaded);
                }, throwable -> {
                    throwable.printStackTrace();
                    view.hideLoading();
                    view.showRequestNotFound();
                }));
    }

    public void show(RequestReturnModel shown) {
        // Only the first show subscribes to the use case's emitter, so repeated calls do not stack
        // subscriptions. Updates whose id differs from the held request are ignored.
        boolean first = request == null;
        request = shown;
        view.showRequest(shown);
        if (first) {
            addDisposable(getUseCase().getRequestReturnEmitter().compose(SchedulerProvider.applySchedulers())
                    .subscribe(changed -> {
                        if (request != null && changed.getId() == request.getId()) {
                            request = changed;
                            view.showRequest(changed);
                        }
                    }, Throwable::printStackTrace));
        }
    }
}

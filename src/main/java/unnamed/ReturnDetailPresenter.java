/*
 * Loads one return request for an order and shows it, then keeps it current as dish QR codes come
 * in. loadRequestReturn() opens two subscriptions on the shared ReturnRequestUseCase: one for the
 * request itself, stored in requestReturn, and one for the stream of scanned dishes. Each scanned
 * dish marks its matching line DONE and rebinds the whole request. bindRequestReturn() also
 * promotes a request whose isReturnDone() is true to DONE status and reloads the return count,
 * handing it back to the use case through emitCountRequestReturn().
 */
package unnamed;

import java.util.List;

import lozi.loship_merchant.models.qr_export.DishRequestReturnModel;
import lozi.loship_merchant.models.returns.CountRequestReturn;
import lozi.loship_merchant.models.returns.RequestReturnModel;
import lozi.loship_merchant.models.returns.ReturnLineModel;
import lozi.loship_merchant.models.returns.ReturnStatus;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ReturnDetailPresenter extends BasePresenter3<ReturnDetailView> implements
        ReturnDetailContract {
    public RequestReturnModel requestReturn;
    /**
     * Kotlin's lazy calls ReturnManagerFactory on the first getManager() and returns that same use
     * case afterwards.
     */
    public final Lazy managerLazy$delegate = LazyKt.lazy(ReturnManagerFactory.INSTANCE);

    public final ReturnRequestUseCase getManager() {
        return (ReturnRequestUseCase) managerLazy$delegate.getValue();
    }

    @Override
    public void loadRequestReturn(int orderId) {
        addDisposable(getManager().getRequestReturnOrder(orderId)
                .compose(SchedulerProvider.INSTANCE
                        .mainThread())
                .subscribe(model -> this.onRequestLoaded(this, model),
                        e -> this.onRequestError(e)));

        // Dish events that arrive before the request has loaded are dropped, because
        // onDishQrUpdated returns while requestReturn is null.
        addDisposable(getManager().getDishReturnEmitter()
                .compose(SchedulerProvider.INSTANCE
                        .mainThread())
                .subscribe(
                        model -> this.onDishQrUpdated(this, model),
                        e -> this.onDishQrError(e)));
    }

    public final void bindRequestReturn(RequestReturnModel request) {
        if (request == null)
            return;

        // The status check keeps later rebinds from reloading the count again once the request has
        // been set to DONE.
        if (request.isReturnDone() && request.getStatus() != ReturnStatus.DONE) {
            /*
             * the request is done but its status is not yet,
             * so mark it as done and refresh the return request count
             */
            request.setStatus(ReturnStatus.DONE);
            loadCount();
        }

        mView.showEatery(request.getEatery());
        mView.showReturnInfo(
                request.getCode(),
                request.getStatus(),
                request.getCreatedAt());

        List lines = xv0.P(request.getLines());
        mView.showLines(lines);

        // A finished return gets the done view; otherwise the view gets the request so it can
        // still be acted on.
        if (request.isReturnDone()) {
            mView.showReturnDone();
        } else {
            mView.showRequestReturn(request);
        }
    }

    public final void loadCount() {
        addDisposable(getManager().getCountRequestReturn()
                .compose(SchedulerProvider.INSTANCE
                        .mainThread())
                .subscribe(
                        it -> this.onCountLoaded(this, it),
                        e -> this.onCountError(e)));

    }

    public static final void onCountLoaded(ReturnDetailPresenter this$0, CountRequestReturn it) {
        ReturnRequestUseCase manager = this$0.getManager();
        manager.emitCountRequestReturn(it);
    }

    public static final void onCountError(Throwable e) {
        // Count errors are only printed; the view is not told.
        e.printStackTrace();
    }

    public static final void onRequestLoaded(ReturnDetailPresenter $this, RequestReturnModel it) {
        $this.requestReturn = it;
        $this.bindRequestReturn(it);
    }

    public static final void onRequestError(Throwable e) {
        e.printStackTrace();
    }

    public static final void onDishQrUpdated(ReturnDetailPresenter this$0,
                                             DishRequestReturnModel it) {
        // Null until onRequestLoaded has stored the first result.
        RequestReturnModel request = this$0.requestReturn;
        if (request == null) {
            return;
        }

        // find the line that the scanned dish belongs to
        ReturnLineModel line = null;
        Iterable<ReturnLineModel> lines = request.getLines();
        if (lines != null) {
            for (ReturnLineModel candidate : lines) {
                // The first line whose id equals the dish's orderLineId is taken; a dish with no
                // matching line changes nothing.
                if (it.getOrderLineId() == candidate.getId()) {
                    line = candidate;
                    break;
                }
            }
        }

        if (line == null) {
            return;
        }

        // The stored model is changed in place, so the rebind below shows the new status and QR
        // id.
        line.setQrCodeDishId(it.getQrcodeDishId());
        line.setStatus(ReturnStatus.DONE);

        // make UI refreshing by re-assign data to UI
        this$0.bindRequestReturn(this$0.requestReturn);
    }

    public static final void onDishQrError(Throwable e) {
        e.printStackTrace();
    }

    public ReturnDetailPresenter(ReturnDetailView view) {
        super(view);
    }
}

package unnamed;

import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.models.events.ValueEvent;

/**
 * The LoSupply order flow's presenter: it follows the flow's steps on the EventBus. The review
 * step (REVIEW_ORDER_STEP) shows the checkout of the cart's supplier; a placed order
 * (SHOW_ORDER_DETAIL with its code) leaves for that order's detail.
 */
public final class OrderProcessPresenter extends BasePresenter<UploadListener> implements DialogView {
    public OrderProcessPresenter(UploadListener view) {
        super(view);
    }

    public void init() {
        addDisposable(EventBus.getInstance().subscribe(this::onEvent));
    }

    public void onEvent(Event event) {
        if ("REVIEW_ORDER_STEP".equals(event.getKey())) {
            view.onProgress(CheckoutCache.getInstance().getSupplierId2());
        } else if ("SHOW_ORDER_DETAIL".equals(event.getKey()) && event instanceof ValueEvent) {
            view.onUploadError((String) ((ValueEvent<?>) event).getValue());
        }
    }

    /** The flow's screen is closing: it stops following the steps. */
    @Override
    public void dismiss() {
        disposables.clear();
    }
}

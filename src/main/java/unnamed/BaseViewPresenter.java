/*
 * Presenter bound to a ListenerMarker view, adding nothing beyond its base class.
 */
package unnamed;

public class BaseViewPresenter extends BasePresenter<ListenerMarker> implements CancelOrderSummaryContract {
    public BaseViewPresenter(ListenerMarker view) {
        super(view);
    }
}

package unnamed;

/**
 * A BasePresenter for paged lists whose requests can fail.
 */
public abstract class BasePresenter3<V> extends BasePresenter<V> {

    public BasePresenter3(V view) {
        super(view);
    }

    public void loadNextPage() {
    }

    public void subscribeToEvents() {
    }

    /** Ends the loading state of the view when it has one. */
    public void onRequestFailed() {
        if (view instanceof BaseView) {
            ((BaseView) view).hideLoading();
        }
    }
}

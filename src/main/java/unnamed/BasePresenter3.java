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

    /** The page the last answer pointed on to (its nextUrl), for the lists that load more. */
    public lozi.loship_merchant.models.response.Pagination pagination;
    public boolean loadingMore;

    /** A next page is asked for; the subclass fetches it. */
    public void loadNextPage(String nextUrl) {
        loadingMore = true;
    }

    public void finishLoadMore() {
        loadingMore = false;
    }

    /** The API path a presenter's requests go to, for the presenters that are given one. */
    public String path;

    public void setPath(String path) {
        this.path = path;
    }
}

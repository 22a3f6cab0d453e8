package unnamed;

import android.text.TextUtils;

import lozi.loship_merchant.models.response.Pagination;

/**
 * Presenter class with additional methods for loading more data pagination.
 *
 * @param <V> the view type
 */
public abstract class PaginatedPresenter<V extends ListCallback> extends BasePresenter4<V> implements BaseView3 {

    /** Pagination info holding the next page url **/
    public Pagination pagination;

    /** Controls status of loading more data **/
    public boolean loadingMore = false;

    /**
     * Instantiates a new Paginated presenter.
     *
     * @param view the view
     */
    public PaginatedPresenter(V view) {
        super(view);
    }

    /**
     * Request a view display to load next page and concat with current loaded data.
     */
    public void loadNextPage() {
        // loadingMore blocks overlapping requests, so a second call waits until finishLoadingMore
        // resets it.
        if (!loadingMore && pagination != null && !TextUtils.isEmpty(pagination.getNextUrl())) {
            loadingMore = true;
            view.hideLoading();
            String url = pagination.getNextUrl();
            // Only one leading slash is stripped: "/orders?page=2" becomes "orders?page=2", while
            // "//x" becomes "/x". The non-empty check above makes substring safe.
            if (url.substring(0, 1).equals("/")) {
                url = url.substring(1);
            }
            requestPage(url);
        }
    }

    /**
     * Override this method to implement logic to request next page from endpoint
     *
     * @param nextUrl the next page url without a leading slash
     */
    public void requestPage(String nextUrl) {
        // override me
    }

    /**
     * Finish loading more.
     */
    public void finishLoadingMore() {
        if (loadingMore && view != null) {
            view.showError();
        }
        loadingMore = false;
    }
}

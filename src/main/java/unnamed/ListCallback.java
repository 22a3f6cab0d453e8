package unnamed;

/**
 * A paged list screen (BaseListFragment) as its PaginatedPresenter sees it: the load-more row
 * added (hideLoading) and taken away (showError), the refresh spinner (showEmpty).
 */
public interface ListCallback extends BaseView4 {
    void hideLoading();

    void showEmpty();

    void showError();

    void onLoadCompleted();
}

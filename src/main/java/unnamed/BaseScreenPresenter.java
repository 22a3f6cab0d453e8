package unnamed;

import lozi.loship_merchant.models.response.Pagination;

/**
 * A presenter for one screen whose lists come in pages: it keeps the pagination of the last page
 * loaded.
 */
public abstract class BaseScreenPresenter<V> extends BasePresenter<V> {
    public Pagination mPagination;

    public BaseScreenPresenter(V view) {
        super(view);
    }
}

/*
 * Callbacks for an order detail screen: stop loading, show the error or empty state, and close.
 */
package unnamed;

public interface OrderDetailView2 extends BaseView2 {
    void hideLoading();

    void showError();

    void showEmpty();

    void dismiss();
}

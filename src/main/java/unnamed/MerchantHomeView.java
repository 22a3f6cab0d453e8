/*
 * Screen callbacks for loading, empty, error and retry states, list refresh and back navigation.
 */
package unnamed;

public interface MerchantHomeView extends BaseView {
    void showLoading();
    void hideLoading();
    void showEmptyState();
    void showError();
    void showRetry();
    void refreshList();
    void navigateBack();
}

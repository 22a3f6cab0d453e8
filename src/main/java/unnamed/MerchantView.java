/*
 * A callback surface that a merchant screen implements, so other code can drive its loading,
 * progress, message, error, empty, retry and detail states, its switch and closing the view.
 */
package unnamed;

public interface MerchantView extends BaseView4 {
    void showLoading();
    void showMessage(String message);
    void hideDialog();
    void setSwitchState(boolean enabled);
    void showEmptyState();
    void showDetails(String title, String subtitle, String detail, int count, String note);
    void showRetry();
    void showProgress();
    void hideProgress();
    void showForgotPassword();
    void finishView();
    void showError();
    void refreshView();
}

/*
 * View contract for progress, toast, error, empty and retry states.
 */
package unnamed;

public interface StatusView extends BaseView {
    void showProgress();
    void hideProgress();
    void showToast2(String message);
    void onError(String s);
    void showEmptyView();
    void showRetry();
}

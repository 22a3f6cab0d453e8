/*
 * Callbacks a promotion list screen implements to report messages and stop progress.
 */
package unnamed;

public interface PromotionListView extends BaseView2, MvpView {

    void showErrorMessage(String message);

    void showSuccessMessage(String message);

    void hideProgress();
}

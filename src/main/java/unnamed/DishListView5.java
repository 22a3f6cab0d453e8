/*
 * Display callbacks for loading state, errors and refresh, extending MvpView.
 */
package unnamed;

public interface DishListView5 extends MvpView {

    void showLoading();
    void hideLoading();
    void showError();
    void refresh();
}

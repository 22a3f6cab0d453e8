/*
 * Declares calls that switch a screen's refreshing, no-network, content, retry, progress and empty
 * states.
 */
package unnamed;

public interface LoadingView2 extends BasePresenter2 {

    void setRefreshing(boolean result);

    void showNoNetwork();
    void showContent();

    void showRetryButton();

    void showProgress();

    void hideEmpty();
    void hideContent();

    void hideProgress();

}

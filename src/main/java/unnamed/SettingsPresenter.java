package unnamed;

/**
 * What SettingsActivity asks of its presenter (EateryStatusPresenter), under the names the
 * activity calls.
 */
public interface SettingsPresenter extends BasePresenter2 {
    /** Shows or hides the rows a warehouse manager may not use. */
    void hideEmpty();

    /** Shows the stored ready-to-receive and nice states. */
    void hideContent();

    /** Shows or hides the nice row by the manager's access. */
    void showProgress();

    void requestSuggestFeatureUrl();

    /** Logs out. */
    void showRetryButton();

    /** Opens the language picker. */
    void showContent();

    /** Asks the server to open (true) or close (false) the eatery for orders. */
    void setRefreshing(boolean value);

    /** Reloads the eatery from the server. */
    void showNoNetwork();
}

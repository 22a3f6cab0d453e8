package unnamed;

/**
 * The policy screen: loading while the acceptance is sent, the next registration step once it is
 * taken, an error otherwise.
 */
public interface PrivacyView {
    void showLoading();

    void hideLoading();

    void refresh();

    void showError();
}

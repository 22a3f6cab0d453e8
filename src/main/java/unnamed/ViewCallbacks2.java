/*
 * Declares loading, progress and two error display callbacks on top of BasePresenter2.
 */
package unnamed;

public interface ViewCallbacks2 extends BasePresenter2 {
    void showLoading();

    void showProgress(int page, int startOffset, int endOffset);

    void hideLoading();

    void showError2();

    void showError();
}

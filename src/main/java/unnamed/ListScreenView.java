/*
 * Declares what a list screen implements: scrolling, selecting and highlighting rows, progress,
 * loading, errors and messages with status codes, plus small view actions such as hiding the
 * keyboard.
 */
package unnamed;

public interface ListScreenView {
    void scrollToPosition(int position);

    void updateSize(int count, int statusCode);

    void setCount(int count);

    void setRange(int start, int end);

    void setProgress(int progress);

    void highlightItem(int position);

    void selectItem(int position);

    void onRetry();

    void refreshList();

    void dismissDialog();

    void showErrorAt(int statusCode);

    void showMessage(String message, int statusCode);

    void showLoading();

    void hideKeyboard();

    void showMessageRes(int stringId);

    void setPadding(int index, int coordinate);

    void setTabIndex(int index);
}

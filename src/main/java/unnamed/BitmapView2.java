/*
 * Callbacks a presenter uses to show a bitmap or its saved copy, empty, error, retry and progress
 * states, to dismiss a dialog and to show messages.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapView2 extends MvpView {

    void showBitmap(Bitmap bitmap);

    void showSavedBitmap(Bitmap bitmap);

    void showEmptyState();

    void showErrorState();

    void showRetry();

    void hideProgress();

    void showProgress();

    void dismissDialog();

    void showMessage(int stringResId);
}

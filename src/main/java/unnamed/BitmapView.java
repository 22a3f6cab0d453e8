/*
 * View contract, extending MvpPresenter, that shows either a given Bitmap or an empty state.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapView extends MvpPresenter {
    void showBitmap(Bitmap bitmap);

    void showEmpty();
}

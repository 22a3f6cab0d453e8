package unnamed;

import android.graphics.Bitmap;

public interface BitmapView extends BasePresenter2 {
    void showBitmap(Bitmap bitmap);

    void showEmpty();
}

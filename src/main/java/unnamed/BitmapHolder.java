package unnamed;

import android.graphics.Bitmap;
import com.facebook.imagepipeline.image.CloseableImage;

/**
 * Image holder for bitmap backed images.
 */

public abstract class BitmapHolder extends CloseableImage {

  /**
     * Returns the underlying Bitmap stored by this BitmapHolder.
     */
  public abstract Bitmap getBitmap();
}

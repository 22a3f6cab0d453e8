/*
 * Bitmap pool that keeps nothing: every create or getDirty call allocates a new bitmap, and
 * release recycles it right away.
 */
package unnamed;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/** A simple {@link unnamed.BitmapPool} implementation that does no pooling. */
public class SimpleBitmapPool implements unnamed.BitmapPool {

  @Override
  public void release(Bitmap bitmap) {
    // The bitmap can't be drawn after release, since it is recycled here.
    bitmap.recycle();
  }

  @Override
  public Bitmap create(int width, int height, Bitmap.Config config) {
    Bitmap result = Bitmap.createBitmap(width, height, config);
    return result;
  }

  @Override
  public Bitmap getDirty(int width, int height, Bitmap.Config config) {
    // Returns a freshly allocated bitmap, exactly as create does.
    return create(width, height, config);
  }

  @Override
  public void trimMemory(int level) {
    // Do nothing.
  }

  @Override
  public void clearMemory() {
    // Do nothing.
  }
}

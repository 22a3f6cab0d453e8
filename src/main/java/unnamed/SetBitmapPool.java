package unnamed;

import android.graphics.Bitmap;

import java.util.Set;

/**
 * An image pool which does nothing, so allocated bitmaps will not be reused.
 */
public class SetBitmapPool implements BitmapConsumer {
  public final Set<Bitmap> bitmapPool = BitmapSets.newSet();

  @Override
  public Bitmap get(int length) {
    // TODO: We are using RGB_565 here to make the assumption that pixels
    // are 16 bits (2 bytes) in size
    Bitmap bitmap = Bitmap.createBitmap(1, (int) Math.ceil(length / 2.0), Bitmap.Config.RGB_565);
    bitmapPool.add(bitmap);
    return bitmap;
  }

  @Override
  public void release(Bitmap bitmap) {
    Preconditions.checkNotNull(bitmap);
    // Stops tracking and recycles the bitmap, so the caller must not use it afterwards.
    bitmapPool.remove(bitmap);
    bitmap.recycle();
  }
}

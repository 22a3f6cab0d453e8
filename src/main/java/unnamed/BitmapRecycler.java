/*
 * Releases Bitmap resources by recycling them, through one shared instance that getInstance
 * creates on first call.
 */
package unnamed;

import android.graphics.Bitmap;
import com.facebook.common.references.ResourceReleaser;

public class BitmapRecycler implements ResourceReleaser<Bitmap> {

  public static BitmapRecycler sInstance;

  public static BitmapRecycler getInstance() {
    if (sInstance == null) {
      sInstance = new BitmapRecycler();
    }
    return sInstance;
  }

  @Override
  public void release(Bitmap value) {
    value.recycle();
  }

}

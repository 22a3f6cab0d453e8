/*
 * Contract for a pool that stores bitmaps and hands them back by size and config, keyed by
 * strings.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool2 {

    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    String getKey(Bitmap bitmap);

    String createKey(int width, int height, Bitmap.Config config);

    int getSize(Bitmap bitmap);
}

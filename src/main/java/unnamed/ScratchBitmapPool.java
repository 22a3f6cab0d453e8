package unnamed;

import android.graphics.Bitmap;

/**
 * Bitmap pool that does no caching: each request creates a new 1-pixel wide RGB_565 scratch
 * bitmap whose height is half of the requested size (rounded up), and released bitmaps are
 * recycled.
 */
public class ScratchBitmapPool implements BitmapConsumer
{
    @Override
    public Bitmap get(int size) {
        final int width = 1;
        // Rounds up so odd sizes still get enough rows: size 5 gives height 3, size 4 gives height
        // 2.
        final int height = (int) Math.ceil(size / 2.);
        final Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
        return Bitmap.createBitmap(width, height, bitmapConfig);
    }

    @Override
    public void release(Bitmap bitmap) {
        Preconditions.checkNotNull(bitmap);
        bitmap.recycle();
    }

}

/*
 * Keeps a pool of Android bitmaps on top of the generic recycling backend and admits only bitmaps
 * that can be drawn into again. Sizes come from BitmapMemory. put drops recycled or immutable
 * bitmaps, and get checks each bitmap it takes again before handing it out.
 */
package unnamed;

import android.graphics.Bitmap;

import javax.annotation.Nullable;

public class BitmapPoolBackend extends RecyclingPoolBackend<Bitmap> {
    @Override
    public int sizeOf(Bitmap value) {
        return BitmapMemory.getBitmapByteSize(value);
    }

    public boolean isReusable(@Nullable Bitmap value) {
        if (value == null) {
            return false;
        }
        if (value.isRecycled()) {
            Log2.warn("BitmapPoolBackend", "Cannot reuse a recycled bitmap: %s", value);
            return false;
        } else if (!value.isMutable()) {
            Log2.warn("BitmapPoolBackend", "Cannot reuse an immutable bitmap: %s", value);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void put(Bitmap value) {
        if (isReusable(value)) {
            super.put(value);
        }
    }

    @Override
    @Nullable
    public Bitmap get(int size) {
        Bitmap bitmap = super.get(size);
        if (bitmap == null || !isReusable(bitmap)) {
            return null;
        }
        // Filling with 0 (transparent) keeps the previous image's pixels from showing in the
        // reused bitmap.
        bitmap.eraseColor(0);
        return bitmap;
    }
}

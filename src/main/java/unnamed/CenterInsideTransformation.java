/*
 * Glide bitmap transformation whose identity is only its type. Every instance is equal to every
 * other, all share one hash code, and each writes the same fixed id bytes into the disk cache key,
 * so cached results are shared across instances. The bitmap work is delegated to
 * TransformationUtils with the pool, the source bitmap and the target width and height.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CenterInsideTransformation extends BitmapTransformation {
    public static final byte[] CENTER_INSIDE_ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(Key.a);

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CenterInsideTransformation;
    }

    @Override
    public int hashCode() {
        return -670243078;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(CENTER_INSIDE_ID_BYTES);
    }

    @Override
    public Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int width, int height) {
        return TransformationUtils.c(bitmapPool, bitmap, width, height);
    }
}

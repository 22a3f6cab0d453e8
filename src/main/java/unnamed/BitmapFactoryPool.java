/*
 * Pools bitmaps that are 1 pixel wide and use RGB_565, sized and bucketed by their exact byte
 * count, so mutable bitmaps can be reused instead of newly allocated. The base pool chooses
 * buckets. This subclass supplies allocation, reuse checks, recycling and size mapping, and it
 * wipes each reused bitmap before handing it out.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;
import com.facebook.imagepipeline.memory.BasePool;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
@ThreadSafe
public class BitmapFactoryPool extends BasePool<Bitmap> implements BitmapConsumer {

    public BitmapFactoryPool(
            Callback3 memoryTrimmableRegistry,
            PoolParams poolParams,
            PlayerControlListener poolStatsTracker,
            boolean debugUsageTracking) {
        super(memoryTrimmableRegistry, poolParams, poolStatsTracker, debugUsageTracking);
        initialize();
    }

    /**
     * Clears the bitmap before returning it from the pool.
     */
    @Override
    @Nullable
    public Bitmap getValue(Bucket<Bitmap> bucket) {
        Bitmap value = super.getValue(bucket);
        if (value != null) {
            // erase color to transparent black
            value.eraseColor(Color.TRANSPARENT);
        }
        return value;
    }

    @Override
    public boolean isReusable(final Bitmap value) {
        Preconditions.checkNotNull(value);
        // A recycled or immutable bitmap cannot be drawn into again, so it is never put back into
        // the pool.
        return !value.isRecycled() && value.isMutable();
    }

    @Override
    public Bitmap alloc(int size) {
        // size is in bytes and size / bytes per pixel = number of pixels
        int pixels = (int) Math.ceil(size / 2.0);
        // RGB_565 takes 2 bytes per pixel, so a 7-byte request gives ceil(3.5) = 4 pixels and a
        // 1x4 bitmap of 8 bytes.
        int height = pixels / 1; // we don't care about width
        return Bitmap.createBitmap(1 /* width */, height, Bitmap.Config.RGB_565);
    }

    @Override
    public void free(final Bitmap value) {
        Preconditions.checkNotNull(value);
        value.recycle();
    }

    @Override
    public int getBucketedSizeForValue(final Bitmap value) {
        Preconditions.checkNotNull(value);
        return value.getAllocationByteCount();
    }

    @Override
    public int getBucketedSize(int size) {
        // Each size is its own bucket, so every distinct byte count gets a separate bucket.
        return size;
    }

    @Override
    public int getSizeInBytes(int bucketedSize) {
        return bucketedSize;
    }
}

/*
 * Wraps a decoded Android Bitmap with a closeable reference that owns it, plus quality info, a
 * rotation angle and an EXIF orientation used to report display dimensions. The constructors set
 * both the reference and a volatile direct bitmap pointer. detachBitmapReference clears both under
 * the object's lock, and close closes whatever reference it detached, so a second close finds null
 * and does nothing. isClosed reads the reference under the same lock. After close, getWidth and
 * getHeight report 0 through the null-safe static helpers.
 */
package unnamed;

import android.graphics.Bitmap;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import com.facebook.common.references.ResourceReleaser;

@ThreadSafe
public class CloseableBitmapImage extends BaseCloseableBitmap implements BitmapImage {

    /**
     * Owning reference to the bitmap; null means closed. Apart from the constructors, it is read
     * and written only inside synchronized methods.
     */
    @GuardedBy("this")
    public CloseableReference<Bitmap> bitmapReference;
    /**
     * Direct pointer to the same bitmap, readable without the lock; volatile so a reader on
     * another thread sees the null written by detachBitmapReference.
     */
    public volatile Bitmap bitmap;

    public final CacheConfig qualityInfo;
    public final int rotationAngle;
    public final int exifOrientation;

    /**
     * Builds an image with EXIF orientation 0 by delegating to the five-argument constructor.
     */
    public CloseableBitmapImage(
            Bitmap bitmap,
            ResourceReleaser<Bitmap> resourceReleaser,
            CacheConfig qualityInfo,
            int rotationAngle) {
        this(bitmap, resourceReleaser, qualityInfo, rotationAngle, 0);
    }

    public CloseableBitmapImage(
            Bitmap bitmap,
            ResourceReleaser<Bitmap> resourceReleaser,
            CacheConfig qualityInfo,
            int rotationAngle,
            int exifOrientation) {
        // The null checks on bitmap and releaser both run before CloseableReference.of wraps them
        // together.
        Preconditions.checkNotNull(bitmap);
        this.bitmap = bitmap;
        Preconditions.checkNotNull(resourceReleaser);
        this.bitmapReference = CloseableReference.of(this.bitmap, resourceReleaser);
        this.qualityInfo = qualityInfo;
        this.rotationAngle = rotationAngle;
        this.exifOrientation = exifOrientation;
    }

    public CloseableBitmapImage(
            CloseableReference<Bitmap> bitmapReference,
            CacheConfig qualityInfo,
            int rotationAngle,
            int exifOrientation) {
        // Keeps the reference returned by cloneIfOpen instead of the caller's one, and
        // checkNotNull makes construction fail when that call gives null; the bitmap pointer is
        // then read from the kept reference.
        CloseableReference<Bitmap> clonedReference = bitmapReference.cloneIfOpen();
        Preconditions.checkNotNull(clonedReference);
        this.bitmapReference = clonedReference;
        this.bitmap = this.bitmapReference.get();
        this.qualityInfo = qualityInfo;
        this.rotationAngle = rotationAngle;
        this.exifOrientation = exifOrientation;
    }

    @Override
    public synchronized boolean isClosed() {
        // detachBitmapReference is the only method here that sets the reference to null.
        return bitmapReference == null;
    }

    @Override
    public int getSizeInBytes() {
        return BitmapUtil.getBitmapByteSize(bitmap);
    }

    @Override
    public void close() {
        // Detaching happens under the lock, so across concurrent or repeated calls only one caller
        // receives the reference and closes it.
        final CloseableReference<Bitmap> oldBitmapReference = detachBitmapReference();
        if (oldBitmapReference != null) {
            oldBitmapReference.close();
        }
    }

    /**
     * Null-safe helpers: a null bitmap, as after close, counts as 0 by 0.
     */
    public static int getBitmapHeight(@Nullable Bitmap bitmap) {
        return (bitmap == null) ? 0 : bitmap.getHeight();
    }

    public static int getBitmapWidth(@Nullable Bitmap bitmap) {
        return (bitmap == null) ? 0 : bitmap.getWidth();
    }

    // Width and height swap unless the rotation is a multiple of 180 and the EXIF orientation is not transposed.
    @Override
    public int getWidth() {
        // Example: rotationAngle 90 with a 100x200 bitmap gives 90 % 180 = 90, so width returns
        // the bitmap height, 200; angle 180 with orientation 0 returns 100. Orientation values 5
        // and 7 take the swapped branch at any angle, and -90 % 180 = -90 also swaps.
        if (rotationAngle % 180 == 0
                && exifOrientation != 5 && exifOrientation != 7) {
            return getBitmapWidth(bitmap);
        }
        return getBitmapHeight(bitmap);
    }

    @Override
    public int getHeight() {
        // Mirrors getWidth with the branches reversed, so the two always swap together: a 100x200
        // bitmap at angle 270 reports height 100.
        if (rotationAngle % 180 == 0
                && exifOrientation != 5 && exifOrientation != 7) {
            return getBitmapHeight(bitmap);
        }
        return getBitmapWidth(bitmap);
    }

    @Override
    public CacheConfig getQualityInfo() {
        return qualityInfo;
    }

    @Override
    public Bitmap getUnderlyingBitmap() {
        return bitmap;
    }

    public int getExifOrientation() {
        return exifOrientation;
    }

    public int getRotationAngle() {
        return rotationAngle;
    }

    /**
     * Clears both fields in one locked step and hands the old reference to the caller, who must
     * then close it; returns null if the reference was already detached.
     */
    public final synchronized CloseableReference<Bitmap> detachBitmapReference() {
        CloseableReference<Bitmap> bitmapReference;
        bitmapReference = this.bitmapReference;
        this.bitmapReference = null;
        this.bitmap = null;
        return bitmapReference;
    }
}

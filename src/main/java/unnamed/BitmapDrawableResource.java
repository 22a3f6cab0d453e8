/*
 * Wraps a bitmap holder so it can be handed out as a BitmapDrawable holder bound to a Resources
 * object. Size, initialization and cancellation are all forwarded to the wrapped bitmap holder.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapDrawableResource implements Holder<BitmapDrawable>, Initializable {
    public final Resources resources;
    public final Holder<Bitmap> bitmapResource;

    /**
     * Unlike the constructor, a null bitmap holder yields null here instead of failing the
     * non-null check.
     */
    public static Holder<BitmapDrawable> create(Resources resources, Holder<Bitmap> bitmapResource) {
        if (bitmapResource == null) {
            return null;
        } else {
            return new BitmapDrawableResource(resources, bitmapResource);
        }
    }

    public BitmapDrawableResource(Resources resources, Holder<Bitmap> bitmapResource) {
        Preconditions3.requireNonNull(resources);
        this.resources = resources;
        Preconditions3.requireNonNull(bitmapResource);
        this.bitmapResource = bitmapResource;
    }

    @Override
    public Class<BitmapDrawable> getDataClass() {
        return BitmapDrawable.class;
    }

    @Override
    public BitmapDrawable get() {
        // A new BitmapDrawable is built on every call over whatever bitmap the wrapped holder
        // returns at that moment.
        return new BitmapDrawable(this.resources, this.bitmapResource.get());
    }

    @Override
    public int getSize() {
        // Reports the wrapped bitmap's size, since the drawable adds no storage of its own.
        return this.bitmapResource.getSize();
    }

    @Override
    public void initialize() {
        // Forwards only when the wrapped holder is Initializable; otherwise this is a no-op.
        if (this.bitmapResource instanceof Initializable) {
            Initializable initializable = (Initializable)this.bitmapResource;
            initializable.initialize();
        }

    }

    @Override
    public void cancel() {
        // Cancelling the drawable holder cancels the bitmap holder it wraps.
        this.bitmapResource.cancel();
    }
}

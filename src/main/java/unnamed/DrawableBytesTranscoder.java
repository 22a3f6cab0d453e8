/*
 * Glide transcoder that turns a drawable resource into bytes by dispatching on its runtime type.
 * Bitmap drawables are wrapped as bitmap resources and sent to the bitmap encoder, and GIF
 * drawables are passed to the GIF encoder. Any other drawable yields null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapEncoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifEncoder;

    public DrawableBytesTranscoder(BitmapPool bitmapPool, ResourceTranscoder<Bitmap, byte[]> bitmapEncoder, ResourceTranscoder<GifDrawable, byte[]> gifEncoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapEncoder = bitmapEncoder;
        this.gifEncoder = gifEncoder;
    }

    @Override
    public Holder<byte[]> transcode(Holder<Drawable> toTranscode, Options options) {
        final Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            final Bitmap bitmap = bitmapDrawable.getBitmap();
            // The pool is handed to BitmapResources.obtain with the raw bitmap so the encoder
            // receives a Holder rather than a bare Bitmap.
            final Holder<Bitmap> bitmapResource = BitmapResources.obtain(bitmap, bitmapPool);
            return bitmapEncoder.transcode(bitmapResource, options);
        } else if (drawable instanceof GifDrawable) {
            return gifEncoder.transcode(toGifResource(toTranscode), options);
        } else {
            return null;
        }
    }

    /**
     * Reinterprets the holder's type parameter with an unchecked cast; callers must already know
     * the held drawable is a GifDrawable, as transcode checks with instanceof.
     */
    public static Holder<GifDrawable> toGifResource(Holder<Drawable> resource) {
        return (Holder<GifDrawable>) (Holder) resource;
    }
}

/*
 * Decodes a GIF decoder's next frame into a bitmap holder built from that frame and the shared
 * bitmap pool, ignoring the requested width, height and options.
 */
package unnamed;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class BitmapDecoder implements ResourceDecoder<GifDecoder, Bitmap> {

    public final BitmapPool bitmapPool;

    public BitmapDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }


    @Override
    public Holder<Bitmap> decode(GifDecoder source, int width, int height, Options options) {
        Bitmap bitmap = source.getNextFrame();
        return BitmapResources.obtain(bitmap, bitmapPool);
    }

    @Override
    public boolean canDecode(GifDecoder source, Options options) {
        // Every source is accepted, whatever its state.
        return true;
    }

}

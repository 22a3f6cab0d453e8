/*
 * Passes a Bitmap straight through as the decoded result. The check method accepts every source,
 * and decode wraps the same bitmap, ignoring width, height and options. The holder reports the
 * bitmap's byte size on each call and does nothing on cancel.
 */
package unnamed;

import android.graphics.Bitmap;

/** Provides pass through decoding for {@link Bitmap}s. */
public final class BitmapPassthroughDecoder implements ResourceDecoder<Bitmap, Bitmap> {
  @Override
  public boolean a(Bitmap source, Options options) {
    return true;
  }

  @Override
  public Holder<Bitmap> decode(Bitmap source, int width, int height, Options options) {
    return new BitmapResource(source);
  }

  public static final class BitmapResource implements Holder<Bitmap> {
    public final Bitmap bitmap;

    public BitmapResource(Bitmap bitmap) {
      this.bitmap = bitmap;
    }

    @Override
    public Class<Bitmap> getDataClass() {
      return Bitmap.class;
    }

    @Override
    public Bitmap get() {
      return bitmap;
    }

    @Override
    public int getSize() {
      // The size is computed again on each call rather than stored at construction.
      return ListUtils3.getBitmapByteSize(bitmap);
    }

    @Override
    public void cancel() {}
  }
}

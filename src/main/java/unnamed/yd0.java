/*
 * Wraps another producer, a. When context.j() is false or d is true, the consumer is wrapped in a,
 * whose i runs q on each result before calling p().d with it. Otherwise the consumer goes to a
 * unchanged. q calls prepareToDraw only on an lb0 bitmap whose byte size lies within the range.
 */
package unnamed;

import android.graphics.Bitmap;

import javax.annotation.Nullable;

public class yd0 implements ff0<f40<kb0>> {

  public final boolean d;
  public final int b;
  public final int c;

  public final ff0<f40<kb0>> a;

  public yd0(
      ff0<f40<kb0>> inputProducer,
      int minBytes, int maxBytes, boolean enabled) {
    k30.b(minBytes <= maxBytes);
    k30.g(inputProducer);
    this.a = inputProducer;
    this.b = minBytes;
    this.c = maxBytes;
    this.d = enabled;
  }

  @Override
  public void b(
      be0<f40<kb0>> consumer,
      gf0 context) {
    if (!context.j() || d) {
      a.b(
          new a(consumer, b, c),
          context);
    } else {
      a.b(consumer, context);
    }
  }

  /** Prepares bitmaps whose byte size lies within [c, d] for drawing. */
  public static class a
      extends fe0<
        f40<kb0>,
        f40<kb0>> {
    public final int c;
    public final int d;


    public a(
        be0<f40<kb0>> consumer,
        int minBytes,
        int maxBytes) {
      super(consumer);
      this.c = minBytes;
      this.d = maxBytes;
    }

    @Override
    public void i(
        @Nullable f40<kb0> newResult,
        int status) {
      q(newResult);
      p().d(newResult, status);
    }

    public final void q(@Nullable f40<kb0> image) {
      if (image == null || !image.o()) {
        return;
      }
      kb0 closeableImage = image.k();
      if (closeableImage == null || closeableImage.isClosed() || !(closeableImage instanceof lb0)) {
        return;
      }
      Bitmap bitmap = ((lb0) closeableImage).k();
      if (bitmap == null) {
        return;
      }
      // Byte size is rowBytes times height. Example: 400 row bytes and 300 rows give 120000, which
      // is prepared only if c ≤ 120000 ≤ d.
      final int bitmapBytes = bitmap.getRowBytes() * bitmap.getHeight();
      if (bitmapBytes < c) {
        return;
      }
      if (bitmapBytes > d) {
        return;
      }
      bitmap.prepareToDraw();
    }
  }
}

package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.Build;
import android.util.Pair;

import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.annotation.Nullable;

public final class BitmapUtil {
  /**
   * Buffers are taken with b() and always handed back with a() in a finally block.
   */
  public static final p9<ByteBuffer> BYTE_BUFFER_POOL = new p9<>(12);

  /**
   * Gets the size of the image for encoded images that contain width and height info in the header.
   *
   * @param inputStream The input stream representing the image.
   * @return A Pair of (width, height) if the size could be determined.
   */
  @Nullable
  public static Pair<Integer, Integer> getImageSize(InputStream inputStream) {
    k30.g(inputStream);
    ByteBuffer byteBuffer = BYTE_BUFFER_POOL.b();
    // When the pool has no buffer, a 16 KiB buffer is allocated. It is still handed back to the
    // pool afterwards.
    if (byteBuffer == null) {
      byteBuffer = ByteBuffer.allocate(16384);
    }
    try {
      BitmapFactory.Options o = new BitmapFactory.Options();
      // Only the header is parsed: no pixel memory is allocated, and decodeStream returns null.
      o.inJustDecodeBounds = true;
      o.inTempStorage = byteBuffer.array();
      BitmapFactory.decodeStream(inputStream, null, o);

      // BitmapFactory leaves -1 in outWidth or outHeight when the header cannot be decoded, so
      // that case maps to null.
      return o.outWidth == -1 || o.outHeight == -1
          ? null
          : Pair.create(o.outWidth, o.outHeight);
    } finally {
      BYTE_BUFFER_POOL.a(byteBuffer);
    }
  }

  /**
   * Gets the raw dimensions (width, height) of the given encoded image.
   *
   * This works like {@link #getImageSize(InputStream)}, but returns an object that can also hold
   * color space information if it was found in the image header.
   */
  public static og0 getImageInfo(InputStream inputStream) {
    k30.g(inputStream);
    ByteBuffer byteBuffer = BYTE_BUFFER_POOL.b();
    if (byteBuffer == null) {
      byteBuffer = ByteBuffer.allocate(16384);
    }
    try {
      final BitmapFactory.Options o = new BitmapFactory.Options();
      o.inJustDecodeBounds = true;
      o.inTempStorage = byteBuffer.array();
      BitmapFactory.decodeStream(inputStream, null, o);

      // outColorSpace exists only from API 26 (O); older versions report no color space.
      ColorSpace colorSpace =
          Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? o.outColorSpace : null;

      // Unlike getImageSize, a failed decode is not mapped to null; -1 dimensions are passed
      // through.
      return new og0(o.outWidth, o.outHeight, colorSpace);
    } finally {
      BYTE_BUFFER_POOL.a(byteBuffer);
    }
  }

  /**
   * Determines bytes per pixel based on the {@link android.graphics.Bitmap.Config}.
   *
   * @param bitmapConfig the config for the bitmap
   *
   * @return the number of bytes for a pixel for the specified config
   */
  public static int getBytesPerPixel(Bitmap.Config bitmapConfig) {
    // Any config not listed below, including null, throws UnsupportedOperationException.
    if (bitmapConfig == Bitmap.Config.ARGB_8888) {
      return 4;
    }

    if (bitmapConfig == Bitmap.Config.RGBA_F16) {
      return 8;
    }

    if (bitmapConfig == Bitmap.Config.RGB_565 || bitmapConfig == Bitmap.Config.ARGB_4444) {
      return 2;
    }

    if (bitmapConfig == Bitmap.Config.ALPHA_8) {
      return 1;
    }

    // HARDWARE is counted at 4 bytes, the same as ARGB_8888.
    if (bitmapConfig == Bitmap.Config.HARDWARE) {
      return 4;
    } else {
      throw new UnsupportedOperationException("The provided Bitmap.Config is not supported");
    }
  }

  /**
   * Determines the approximate number of bytes used to represent this bitmap
   *
   * @param width the width of the bitmap
   * @param height the height of the bitmap
   * @param bitmapConfig the config for the bitmap
   *
   * @return the approximate number of bytes used to represent this bitmap
   */
  public static int getSizeInBytes(int width, int height, Bitmap.Config bitmapConfig) {
    // Example: a 100 x 50 RGB_565 bitmap is 100 * 50 * 2 = 10000 bytes.
    return width * height * getBytesPerPixel(bitmapConfig);
  }

  /**
   * Determines the size in bytes of the internal buffer used to represent this bitmap.
   *
   * @param bitmap bitmap whose size is to be calculated
   * @return the size in bytes of the memory that the bitmap occupies
   */
  @SuppressLint("NewApi")
  public static int getBitmapByteSize(@Nullable Bitmap bitmap) {
    int sdkInt = Build.VERSION.SDK_INT;
    // A null bitmap counts as 0 bytes.
    if (bitmap == null) {
      return 0;
    }
    // getAllocationByteCount includes any extra memory kept from a larger reused bitmap, so it can
    // exceed getByteCount.
    if (sdkInt > 19) {
      try {
        return bitmap.getAllocationByteCount();
      } catch (NullPointerException npe) {
        // getAllocationByteCount() may throw here; fall through and try the other ways below.
      }
    }

    if (sdkInt >= Build.VERSION_CODES.HONEYCOMB_MR1) {
      return bitmap.getByteCount();
    }
    // Fallback is row stride times rows, e.g. 400-byte rows x 300 rows = 120000 bytes.
    return bitmap.getRowBytes() * bitmap.getHeight();
  }
}

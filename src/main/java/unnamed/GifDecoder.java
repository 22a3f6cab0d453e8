/*
 * Contract for a frame-by-frame GIF decoder: callers fetch a frame, advance, read the status,
 * index and frame count, and clear it, while its BitmapProvider hands out and takes back the
 * buffers.
 */
package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface GifDecoder {

  /** Supplies and takes back the bitmaps and arrays used while decoding frames. */
  interface BitmapProvider {
    Bitmap obtain(int width, int height, Bitmap.Config config);

    void release(Bitmap bitmap);

    byte[] obtainByteArray(int size);

    void releaseByteArray(byte[] bytes);

    int[] obtainIntArray(int size);

    void releaseIntArray(int[] array);
  }

  Bitmap getNextFrame();

  void advance();

  int getStatus();

  void clear();

  int getCurrentFrameIndex();

  void setDefaultBitmapConfig(Bitmap.Config config);

  ByteBuffer getData();

  void resetFrameIndex();

  int getFrameCount();

  int getByteSize();
}

/*
 * Bitmap pool that tracks the bytes it holds in currentSize and calls a tracker method on each
 * accepted put, each take, each trim step and each fallback. put accepts only bitmaps whose sizeOf
 * is at most maxBitmapSize and never trims. get first trims back to maxSize if the total has gone
 * over, then returns a pooled bitmap or a new fallback one.
 */
package unnamed;

import android.graphics.Bitmap;

import javax.annotation.Nullable;

/**
 * LRU 内存池管理
 */
public class LruBitmapPool implements BitmapConsumer {

  public final BitmapCache<Bitmap> pool = new BitmapPoolBackend();
  public final int maxSize;
  public final PlayerControlListener tracker;
  public int currentSize;
  // 可放入内存池的单个bitmap的最大大小
  public int maxBitmapSize;

  public LruBitmapPool(int maxSize, int maxBitmapSize, PlayerControlListener tracker,
      @Nullable Callback3 bitmapPoolParams) {
    this.maxSize = maxSize;
    this.maxBitmapSize = maxBitmapSize;
    this.tracker = tracker;
    if (bitmapPoolParams != null) {
      bitmapPoolParams.register(this);
    }
  }

  public final Bitmap createFallbackBitmap(int size) {
    tracker.onSelectionChanged(size);
    // A 1 by size ALPHA_8 bitmap uses one byte per pixel, so the fallback holds size bytes.
    return Bitmap.createBitmap(1, size, Bitmap.Config.ALPHA_8);
  }

  @Override
  public synchronized Bitmap get(int size) {

    if (currentSize > maxSize) {
      trimToSize(maxSize);
    }

    Bitmap bitmap = pool.get(size);
    if (bitmap == null) {
      // 创建fallback bitmap
       return createFallbackBitmap(size);
    }

    int byteSize = pool.sizeOf(bitmap);

    currentSize -= byteSize;
    tracker.onIndexChanged(byteSize);

    return bitmap;
  }

  @Override
  public void put(Bitmap bitmap) {
    int byteSize = pool.sizeOf(bitmap);
    if (byteSize <= maxBitmapSize) {
      tracker.onError(byteSize);
      pool.put(bitmap);
      synchronized (this) {
        currentSize += byteSize;
      }
    }
  }

  public final synchronized void trimToSize(int size) {
    // Pops until the total is at most size or the pool is empty; with 130 held and size 100,
    // popping stops once 100 or less remain.
    while(currentSize > size) {
      Bitmap bitmap = pool.pop();
      if (bitmap == null) {
        break;
      }
      final int bitmapSize = pool.sizeOf(bitmap);
      currentSize -= bitmapSize;
      tracker.onProgress(bitmapSize);
    }
  }
}

/*
 * Declares a BaseHolder subclass marked @ThreadSafe and targeted at API level 21.
 */
package unnamed;

import android.annotation.TargetApi;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
@TargetApi(21)
public class ThreadSafeWorker extends BaseHolder {

  public ThreadSafeWorker(BitmapConsumer bitmapConsumer, CloseableLeakTracker closeableLeakTracker) {

  }
}

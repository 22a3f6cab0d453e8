/*
 * Runs a Holder's cancel either at once on the calling thread or later on the main looper as
 * message 1, which MessageCallback turns back into a cancel call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class Dispatcher {

  public static final class MessageCallback implements Handler.Callback {

    @Override
    public boolean handleMessage(Message msg) {
      if (msg.what == 1) {
        ((Holder<?>) msg.obj).cancel();
        return true;
      }
      return false;
    }
  }

  public final Handler handler;
  /**
   * True only while dispatch calls cancel inline, so a nested dispatch from that call on the same
   * thread posts instead of running.
   */
  public boolean running;
  public Dispatcher() {
    this.handler = new Handler(Looper.getMainLooper(), new MessageCallback());
  }

  public synchronized void dispatch(Holder<?> action, boolean force) {
    if (running || force) {
      handler.obtainMessage(1, action).sendToTarget();
    } else {
      running = true;
      action.cancel();
      running = false;
    }
  }

}

/*
 * Builds a leak handler that first forwards each report of a reference finalized without being
 * closed to the supplied listener, then logs a warning with the held value's class name and the
 * captured stack trace. wrap attaches that one shared handler to each new reference it creates.
 * Whether stack traces are collected at all is left to the listener.
 */
package unnamed;

import java.io.Closeable;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.annotation.Nullable;
import com.facebook.common.references.SharedReference;

public class CloseableLeakTracker {

  public final CloseableReference.LeakHandler listener;


  public CloseableLeakTracker(LeakListener leakListener) {
    listener = new CloseableReference.LeakHandler() {
      @Override
      public void reportLeak(SharedReference<Object> reference, @Nullable Throwable stackTrace) {
        leakListener.reportLeak(reference, stackTrace);
        final Object value = reference.get();
        // The reference may already hold no value, so a placeholder text stands in for the class
        // name instead of risking a NullPointerException.
        final String type = (value == null) ? "<value is null>" : value.getClass().getName();
        // Inside the anonymous class, this is the handler itself, not the tracker, so the first
        // hash identifies the handler and the second the leaked reference.
        Log2.warn(
            "Fresco",
            "Finalized without closing: %x %x (type = %s).\nStack:\n%s",
            System.identityHashCode(this),
            System.identityHashCode(reference),
            type,
            getStackTraceText(stackTrace));
      }

      @Override
      public boolean shouldCollectStackTrace() {
        return leakListener.isStackTraceEnabled();
      }
    };
  }

  public static String getStackTraceText(Throwable t) {
    return formatStackTrace(t);
  }

  public static String formatStackTrace(@Nullable Throwable t) {
    // A null trace, which is what the handler receives when collection is off, yields an empty
    // string so the log format still fills every slot.
    if (t == null) {
      return "";
    }

    final StringWriter buffer = new StringWriter();
    final PrintWriter out = new PrintWriter(buffer);
    t.printStackTrace(out);
    return buffer.toString();
  }

  public <U extends Closeable> CloseableReference<U> wrap(U value) {
    return CloseableReference.ofCloseableWithHandler(value, listener);
  }
}

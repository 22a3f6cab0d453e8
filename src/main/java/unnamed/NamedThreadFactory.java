/*
 * Hands out threads whose names are a prefix plus a counter, with a chosen priority. The counter
 * is the AtomicLong that the factory itself extends, so each factory numbers its own threads.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Thread factory that names its daemon threads with a prefix and a running counter.
 */
public final class NamedThreadFactory
        extends AtomicLong
        implements ThreadFactory {

  /**
   * Needed because AtomicLong is Serializable.
   */
  private static final long serialVersionUID = -7789753024099756196L;

  public final String namePrefix;

  public final int priority;

  public final boolean daemon;

  public NamedThreadFactory(String name) {
    // Uses the platform's normal priority and leaves the flag off.
    this(name, Thread.NORM_PRIORITY, false);
  }

  public NamedThreadFactory(String name, int priority) {
    this(name, priority, false);
  }

  public NamedThreadFactory(String name, int priority, boolean daemon) {
    this.namePrefix = name;
    this.priority = priority;
    this.daemon = daemon;
  }

  @Override public Thread newThread(Runnable r) {
    // incrementAndGet is atomic, so concurrent calls never share a number. A factory named "io"
    // names its first thread io-1, then io-2, and so on.
    String name = namePrefix + '-' + incrementAndGet();
    Thread t;
    // The flag only chooses between the NamedThread subclass and a plain Thread.
    if (daemon) {
      t = new NamedThread(r, name);
    } else {
      t = new Thread(r, name);
    }
    t.setPriority(priority);
    t.setDaemon(true);
    return t;
  }

  public String toString() {
    return "RxThreadFactory[" + namePrefix + "]";
  }

  /** Thread subclass created when the factory's flag is set. */
  public static final class NamedThread extends Thread {
    public NamedThread(Runnable run, String name) {
      super(run, name);
    }
  }
}

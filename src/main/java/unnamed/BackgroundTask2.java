package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

/**
 * Runs at most once. state moves from PENDING to RUNNING or CANCELLED, then from RUNNING to
 * COMPLETE or ERROR, and never goes back.
 */
public abstract class BackgroundTask2<T> implements Runnable {

  private static final int PENDING = 0;
  private static final int RUNNING = 1;
  private static final int CANCELLED = 2;
  private static final int COMPLETE = 3;
  private static final int ERROR = 4;

  public final AtomicInteger state = new AtomicInteger(PENDING);

  public abstract @Nullable T doInBackground() throws Exception;

  /**
   * Called when doInBackground throws.
   * @param exception the thrown exception
   */
  public abstract void onError(Exception exception);

  /**
   * Called after onSuccess, even if onSuccess throws.
   */
  public abstract void onComplete(@Nullable T result);

  /**
   * Called with the result of a successful run.
   */
  public abstract void onSuccess(@Nullable T result);

  /**
   * Called when the task is cancelled before it started.
   */
  public abstract void onCancelled();

  /**
   * Cancels the task if it has not started yet.
   */
  public void cancel() {
    // The compare-and-set lets only one of cancel and run win. Cancelling after the start does
    // nothing and interrupts nothing.
    if (state.compareAndSet(PENDING, CANCELLED)) onCancelled();
  }

  @Override
  public final void run() {
    if (!state.compareAndSet(PENDING, RUNNING)) return;

    final T result;
    try {
      // A failure calls only onError; onComplete is not called. Throwables that are not Exceptions
      // escape and leave the state RUNNING.
      result = doInBackground();
    } catch (Exception e) {
      state.set(ERROR);
      onError(e);
      return;
    }

    // Set before onSuccess, so an exception from onSuccess leaves COMPLETE and propagates after
    // onComplete.
    state.set(COMPLETE);

    try {
      onSuccess(result);
    } finally {
      onComplete(result);
    }
  }
}

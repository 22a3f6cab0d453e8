/*
 * Singleton consumer that calls onProgress(Long.MAX_VALUE) on each listener passed to it.
 */
package unnamed;

public enum RequestAllConsumer implements ThrowingConsumer<CancelableProgressListener> {
  INSTANCE;

  @Override
  public void accept(CancelableProgressListener subscription) throws Exception {
    subscription.onProgress(Long.MAX_VALUE);
  }
}

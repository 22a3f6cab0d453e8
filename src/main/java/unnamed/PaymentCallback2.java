/*
 * Callback with a single no-argument method, onRetry, that returns nothing.
 */
package unnamed;

public interface PaymentCallback2 {

  public abstract void onRetry();
}

/*
 * Single-method callback that is invoked to request a retry.
 */
package unnamed;

public interface RetryListener {
    void onRetry();
}

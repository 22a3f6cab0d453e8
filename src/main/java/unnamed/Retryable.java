/*
 * View contract that adds one retry callback, onRetry, on top of BaseView3.
 */
package unnamed;

public interface Retryable extends BaseView3 {
    void onRetry();
}

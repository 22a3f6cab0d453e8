/*
 * Listener with three notifications, for being shown, hidden and dismissed.
 */
package unnamed;

public interface StateCallback {
    void onShow();

    void onHide();

    void onDismiss();
}

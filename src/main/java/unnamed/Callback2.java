/*
 * Callback with three no-argument events: dismiss, confirm and cancel.
 */
package unnamed;

public interface Callback2 {
    void onDismiss();

    void onConfirm();

    void onCancel();
}

/*
 * Callback with two outcomes: onConfirm when confirmed, onCancel when cancelled.
 */
package unnamed;

public interface ActionCallback2 {
    void onConfirm();

    void onCancel();


}

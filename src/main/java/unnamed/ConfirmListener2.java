/*
 * Callback for a cancel or a confirmation that carries two strings.
 */
package unnamed;

public interface ConfirmListener2 {

    void onCancel();

    void onConfirm(String first, String second);
}

/*
 * Callback contract for a confirm-or-cancel choice, extending BasePresenter2.
 */
package unnamed;

public interface ConfirmActionListener extends BasePresenter2 {
    void onCancel();

    void onConfirm();
}

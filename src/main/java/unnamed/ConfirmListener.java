package unnamed;

/**
 * Answer of the remove-account confirmation (ConfirmDialogFactory).
 */
public interface ConfirmListener {
    void onConfirmRemove();
}

package unnamed;

/**
 * Told when the withdraw progress sheet's confirm button is pressed (WithdrawProgressDialog).
 */
public interface WithdrawProgressListener {
    void onConfirm();
}

/*
 * Builds a platform-style alert with a remove button and a cancel button. Only the remove button
 * reaches the listener, and cancel just closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import lozi.loship_merchant.R;

/**
 * Asks whether to remove the billing bank account; the listener hears only a confirmation.
 */
public class ConfirmDialogFactory extends DialogFragment {
    /**
     * Kotlin-style access to newInstance. The class holds no arguments, so every instance is
     * alike.
     */
    public static final Companion COMPANION = new Companion();

    /**
     * This is set after construction through setListener and is not saved with the fragment.
     */
    public ConfirmListener listener;

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.confirm_remove_billing_bank_account)
                .setPositiveButton(R.string.action_remove, (dialog, which) -> {
                    // With no listener set, a tap on remove only closes the dialog.
                    if (listener != null) {
                        listener.onConfirmRemove();
                    }
                })
                .setNegativeButton(R.string.dialog_confirmRemovePhoto_cancel, null)
                .create();
    }

    public static final class Companion {
        public ConfirmDialogFactory newInstance() {
            return new ConfirmDialogFactory();
        }
    }
}

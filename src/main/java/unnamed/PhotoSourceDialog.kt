package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import lozi.loship_merchant.R

/**
 * The quote editor's delete confirmation (PostQuoteFragment's delete button opens it): OK runs
 * [onConfirm], the other button only closes it.
 */
class PhotoSourceDialog(private val onConfirm: () -> Unit = {}) : AppCompatDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.quote_delete_confirm)
            .setPositiveButton(R.string.general_action_ok) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.dialog_confirmRemovePhoto_cancel, null)
            .create()
}

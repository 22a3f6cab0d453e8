package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import lozi.loship_merchant.R

/**
 * The quote editor's delete confirmation (PostQuoteFragment's delete button opens it): OK hands
 * the fragment manager it is shown in the result [CONFIRMED], which reaches the editor also when
 * the dialog was rebuilt after a rotation or a restore; the other button only closes it.
 */
class PhotoSourceDialog : AppCompatDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.quote_delete_confirm)
            .setPositiveButton(R.string.general_action_ok) { _, _ -> parentFragmentManager.setFragmentResult(CONFIRMED, Bundle()) }
            .setNegativeButton(R.string.dialog_confirmRemovePhoto_cancel, null)
            .create()

    companion object {
        const val CONFIRMED = "PhotoSourceDialog.CONFIRMED"
    }
}

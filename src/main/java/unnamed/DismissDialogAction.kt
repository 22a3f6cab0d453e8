/*
 * Callback that dismisses the given confirm dialog when invoked, and nothing more.
 */
package unnamed

class DismissDialogAction(private val dialog: ConfirmDialog) : () -> Unit {
    private fun dismissDialog() = dialog.dismiss()

    @Override
    override fun invoke() {
        dismissDialog()
    }
}

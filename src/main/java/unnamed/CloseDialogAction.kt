/*
 * Button callback that only dismisses the given confirm dialog when invoked.
 */
package unnamed

class CloseDialogAction(private val dialog: ConfirmDialog) : () -> Unit {
    private fun dismissDialog() = dialog.dismiss()

    @Override
    override fun invoke() {
        dismissDialog()
    }
}

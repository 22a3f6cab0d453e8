/*
 * Closes the given confirm dialog, then finishes the activity hosting it, if there is one.
 */
package unnamed

class CloseAndFinishAction(private val dialog: ConfirmDialog) : () -> Unit {
    private fun dismissAndFinish() {
        dialog.dismiss()
        dialog.activity?.finish()
    }

    @Override
    override fun invoke() = dismissAndFinish()
}

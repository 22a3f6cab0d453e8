/*
 * Singleton callback whose invoke does nothing; passed as a dialog button action.
 */
package unnamed

object OnComingNoOpAction : () -> Unit {
    private fun doNothing() = Unit

    @Override
    override fun invoke() {
        doNothing()
    }
}

/*
 * Stateless singleton callback that has no effect when invoked, for buttons needing an action.
 */
package unnamed

object NoOpAction : () -> Unit {
    private fun doNothing() = Unit

    @Override
    override fun invoke() {
        doNothing()
    }
}

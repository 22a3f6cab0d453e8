/*
 * Shared stateless callback whose invocation does nothing; used as a dialog button action.
 */
package unnamed

object MaxStockNoOpAction : () -> Unit {
    private fun doNothing() = Unit

    @Override
    override fun invoke() {
        doNothing()
    }
}

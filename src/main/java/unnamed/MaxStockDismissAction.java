/*
 * Shared no-argument Kotlin callback with an empty body; the max-stock dialog passes it as its
 * positive-button action, so that button runs no extra code.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class MaxStockDismissAction extends Lambda implements Function0 {
    public static final MaxStockDismissAction INSTANCE = new MaxStockDismissAction();

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public MaxStockDismissAction() {
        super(0);
    }

    public final void run() {
    }
}

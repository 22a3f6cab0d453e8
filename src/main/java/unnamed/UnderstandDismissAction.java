/*
 * Shared no-argument Kotlin callback with an empty body that returns Unit; the max-stock-quantity
 * dialog installs it as its positive-button handler.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class UnderstandDismissAction extends Lambda implements Function0 {
    public static final UnderstandDismissAction INSTANCE = new UnderstandDismissAction();

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public UnderstandDismissAction() {
        super(0);
    }

    public final void run() {
    }
}

/*
 * Shared no-argument Kotlin callback with an empty body that returns Unit; the coming-soon dialog
 * installs it as its positive-button handler.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ComingSoonDismissAction extends Lambda implements Function0 {
    public static final ComingSoonDismissAction INSTANCE = new ComingSoonDismissAction();

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public ComingSoonDismissAction() {
        super(0);
    }

    public final void run() {
    }
}

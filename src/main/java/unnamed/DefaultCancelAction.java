/*
 * Shared no-op cancel action: invoke runs the empty run method and returns Unit, serving as the
 * default until a real listener is set.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DefaultCancelAction extends Lambda<Unit> implements Function0<Unit> {
    public static final DefaultCancelAction INSTANCE = new DefaultCancelAction();

    public DefaultCancelAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
    }
}

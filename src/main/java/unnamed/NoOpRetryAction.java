/*
 * Shared no-argument Kotlin function whose invoke does nothing and returns Unit. WithdrawFragment
 * sets it as the loading overlay's click action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpRetryAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpRetryAction INSTANCE;
    public final void doNothing() {
    }
    public NoOpRetryAction() {
        super(0);
    }
    @Override
    public Unit invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }
    static {
        INSTANCE = new NoOpRetryAction();
    }
}

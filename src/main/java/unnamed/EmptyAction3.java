/*
 * Stateless no-op click action. bindBillingBankAccount puts INSTANCE on the branch field of a
 * locked account, so a tap there opens nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction3 extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyAction3 INSTANCE;

    public EmptyAction3() {
        super(0);
    }

    static {
        INSTANCE = new EmptyAction3();
    }

    @Override
    public Unit invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }
}

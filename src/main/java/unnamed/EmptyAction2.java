/*
 * Stateless no-op click action. bindBillingBankAccount puts INSTANCE on the city field of a locked
 * account, so a tap there opens nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction2 extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyAction2 INSTANCE;

    public EmptyAction2() {
        super(0);
    }

    static {
        INSTANCE = new EmptyAction2();
    }

    @Override
    public Unit invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }
}

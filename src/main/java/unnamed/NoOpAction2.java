/*
 * Function0 that does nothing and returns Unit. The static block builds one shared instance, so
 * callers can pass it without allocating a new empty action.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoOpAction2 extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction2 instance;

    @Override
    public Unit invoke() {
        this.perform();
        return Unit.INSTANCE;
    }

    public NoOpAction2() {
        super(0);
    }

    public final void perform() {
    }

    static {
        NoOpAction2 action = new NoOpAction2();
        instance = action;
    }
}

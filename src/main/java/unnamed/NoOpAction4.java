/*
 * Kotlin no-argument function singleton whose invoke does nothing and returns Unit. The static
 * block builds INSTANCE once, and super(0) declares arity zero.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction4 extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction4 INSTANCE;
    public final void doNothing() {
    }
    public NoOpAction4() {
        super(0);
    }
    @Override
    public Unit invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }
    static {
        NoOpAction4 noOp = new NoOpAction4();
        INSTANCE = noOp;
    }
}

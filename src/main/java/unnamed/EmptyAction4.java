/*
 * Shared no-argument action whose invoke calls an empty method and returns Unit, for callers that
 * need a Function0 that does nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction4 extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyAction4 INSTANCE = new EmptyAction4();

    @Override
    public Unit invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }

    public EmptyAction4() {
        super(0);
    }

    public final void doNothing() {
    }
}

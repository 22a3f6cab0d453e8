/*
 * A Kotlin no-argument function that does nothing and returns Unit, shared as the single INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog button action that does nothing.
 */
public final class NoOpAction3 extends Lambda<Unit> implements Function0<Unit> {

    public static final NoOpAction3 INSTANCE = new NoOpAction3();

    public NoOpAction3() {
        super(0);
    }

    public final void perform() {
    }

    @Override
    public Unit invoke() {
        this.perform();
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The action bar's menu listener until one is set: a click does nothing.
 */
public final class NoOpMenuListener implements Function0<Unit> {
    public static final NoOpMenuListener INSTANCE = new NoOpMenuListener();

    private NoOpMenuListener() {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The action bar's done listener until one is set: a click does nothing.
 */
public final class NoOpDoneListener implements Function0<Unit> {
    public static final NoOpDoneListener INSTANCE = new NoOpDoneListener();

    private NoOpDoneListener() {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}

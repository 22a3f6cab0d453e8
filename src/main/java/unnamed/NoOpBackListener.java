package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The action bar's back listener until one is set: a click does nothing.
 */
public final class NoOpBackListener implements Function0<Unit> {
    public static final NoOpBackListener INSTANCE = new NoOpBackListener();

    private NoOpBackListener() {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}

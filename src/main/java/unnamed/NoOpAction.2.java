package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NoOpAction extends Lambda implements Function0<Unit> {
    /**
     * Shared stateless instance; invoking it only returns Unit.
     */
    public static final NoOpAction instance;

    @Override
    public Unit invoke() {
        this.perform();
        return Unit.INSTANCE;
    }

    public NoOpAction() {
        super(0);
    }

    public final void perform() {
    }

    static {
        NoOpAction action = new NoOpAction();
        instance = action;
    }
}

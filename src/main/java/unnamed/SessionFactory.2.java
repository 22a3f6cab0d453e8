package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for sessionLazy. It runs once, on the first getSession call.
 */
public final class SessionFactory extends Lambda<OrderUseCase> implements Function0<OrderUseCase> {

    public static final unnamed.SessionFactory INSTANCE = new unnamed.SessionFactory();

    @Override
    public final OrderUseCase invoke() {
        return OrderUseCase.Companion.getInstance();
    }

    public SessionFactory() {
        super(0);
    }
}

/*
 * Supplies an OrderUseCase by returning OrderUseCase.Companion.getInstance() when invoked; the
 * shared INSTANCE is a zero-argument function that can be passed to LazyKt.lazy.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionFactory2 extends Lambda<OrderUseCase> implements Function0<OrderUseCase> {

    public static final unnamed.SessionFactory2 INSTANCE = new unnamed.SessionFactory2();

    @Override
    public final OrderUseCase invoke() {
        return OrderUseCase.Companion.getInstance();
    }

    public SessionFactory2() {
        super(0);
    }
}

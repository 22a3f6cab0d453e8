/*
 * Provides a shared zero-argument function that returns the OrderUseCase singleton, usable as a
 * lazy initializer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RepositoryFactory2 extends Lambda<OrderUseCase> implements Function0<OrderUseCase> {
    public static final RepositoryFactory2 INSTANCE;
    
    static {
        INSTANCE = new RepositoryFactory2();
    }
    
    public RepositoryFactory2() {
        // The arity of 0 passed to Lambda matches invoke, which takes no arguments.
        super(0);
    }
    
    @Override
    public final OrderUseCase invoke() {
        return OrderUseCase.Companion.getInstance();
    }
}

/*
 * Supplies the return-request use case to Kotlin's lazy: each invoke() returns
 * ReturnRequestUseCase.Companion.getSharedInstance(), and INSTANCE is the object
 * ReturnDetailPresenter passes to LazyKt.lazy.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReturnManagerFactory extends Lambda<ReturnRequestUseCase> implements
        Function0<ReturnRequestUseCase> {
    public static final ReturnManagerFactory INSTANCE;

    @Override
    public final ReturnRequestUseCase invoke() {
        return ReturnRequestUseCase.Companion.getSharedInstance();
    }

    public ReturnManagerFactory() {
        super(0);
    }

    static {
        INSTANCE = new ReturnManagerFactory();
    }
}

/*
 * Supplies the shared ReturnRequestUseCase from its Companion as a zero-argument Kotlin function,
 * so a lazy delegate builds it on first use.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DishRepositoryProvider extends Lambda<ReturnRequestUseCase> implements Function0<ReturnRequestUseCase> {
    public static final DishRepositoryProvider INSTANCE = new DishRepositoryProvider();

    public DishRepositoryProvider() {
        super(0);
    }

    @Override
    public final ReturnRequestUseCase invoke() {
        return ReturnRequestUseCase.Companion.getInstance();
    }
}

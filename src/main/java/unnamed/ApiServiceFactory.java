/*
 * A Kotlin no-argument function object whose invoke returns the WarehouseUseCase from its
 * companion's getInstance; INSTANCE is what WarehouseLayoutPresenter hands to LazyKt.lazy.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ApiServiceFactory extends Lambda<WarehouseUseCase> implements Function0<WarehouseUseCase> {
    public static final ApiServiceFactory INSTANCE
            = new ApiServiceFactory();

    @Override
    public final WarehouseUseCase invoke() {
        return WarehouseUseCase.companion.getInstance();
    }

    public ApiServiceFactory() {
        // Arity 0, matching Function0.
        super(0);
    }
}

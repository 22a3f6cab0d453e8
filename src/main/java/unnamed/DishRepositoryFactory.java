/*
 * Supplies WarehouseUseCase.Companion.obtain() as a shared no-argument Kotlin function, which
 * QrDishPresenter's lazy holder calls on first use.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DishRepositoryFactory extends Lambda<WarehouseUseCase> implements Function0<WarehouseUseCase> {
    public static final DishRepositoryFactory INSTANCE = new DishRepositoryFactory();

    public DishRepositoryFactory() {
        super(0);
    }

    @Override
    public final WarehouseUseCase invoke() {
        return WarehouseUseCase.Companion.obtain();
    }
}

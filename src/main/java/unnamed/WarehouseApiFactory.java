/*
 * Supplies EateryUseCase.Companion.getInstance() as a shared no-argument Kotlin function, used by
 * lazy holders such as QrDishPresenter's warehouseApiLazy.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class WarehouseApiFactory extends Lambda<EateryUseCase> implements Function0<EateryUseCase> {
    public static final WarehouseApiFactory INSTANCE = new WarehouseApiFactory();

    public WarehouseApiFactory() {
        super(0);
    }

    @Override
    public final EateryUseCase invoke() {
        return EateryUseCase.Companion.getInstance();
    }
}

/*
 * Supplies the WarehouseUseCase from companion.getInstance2 as a zero-argument Kotlin function, so
 * a lazy delegate creates it only when first read.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ExportRepositoryProvider extends Lambda<WarehouseUseCase> implements Function0<WarehouseUseCase> {
    public static final ExportRepositoryProvider INSTANCE = new ExportRepositoryProvider();

    public ExportRepositoryProvider() {
        super(0);
    }

    @Override
    public final WarehouseUseCase invoke() {
        return WarehouseUseCase.companion.getInstance2();
    }
}

/*
 * Supplies the shared OrderUseCase instance as a zero-argument function, so a Kotlin lazy delegate
 * can create it on first use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiServiceFactory5 extends Lambda<OrderUseCase> implements Function0<OrderUseCase> {
    public static final ApiServiceFactory5 INSTANCE = new ApiServiceFactory5();

    public ApiServiceFactory5() {
        super(0);
    }

    @Override
    public final OrderUseCase invoke() {
        return OrderUseCase.Companion.getInstance();
    }
}

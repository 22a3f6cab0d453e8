/*
 * Hands out the shared OrderUseCase from its companion as a no-argument Kotlin function, so a lazy
 * delegate can fetch it on first access.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountServiceProvider extends Lambda<OrderUseCase> implements Function0<OrderUseCase> {
    public static final AccountServiceProvider instance = new AccountServiceProvider();

    @Override
    public final OrderUseCase invoke() {
        // Each call asks the companion again; the lazy delegate in the presenter keeps the first
        // result.
        return OrderUseCase.companion.getInstance();
    }

    public AccountServiceProvider() {
        // Arity 0 matches the Function0 interface.
        super(0);
    }
}

/*
 * Hands out the shared EateryUseCase from its companion as a no-argument Kotlin function, so a
 * lazy delegate can fetch it on first access.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MerchantApiProvider extends Lambda<EateryUseCase> implements Function0<EateryUseCase> {
    public static final MerchantApiProvider instance = new MerchantApiProvider();

    @Override
    public final EateryUseCase invoke() {
        // Each call asks the companion again; the lazy delegate in the presenter keeps the first
        // result.
        return EateryUseCase.companion.getInstance();
    }

    public MerchantApiProvider() {
        // Arity 0 matches the Function0 interface.
        super(0);
    }
}

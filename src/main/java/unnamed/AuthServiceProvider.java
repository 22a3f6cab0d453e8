/*
 * Hands out the shared AdvertisementUsecase from its companion as a no-argument Kotlin function,
 * so a lazy delegate can fetch it on first access.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AuthServiceProvider extends Lambda<AdvertisementUsecase> implements Function0<AdvertisementUsecase> {
    public static final AuthServiceProvider instance = new AuthServiceProvider();

    @Override
    public final AdvertisementUsecase invoke() {
        // Each call asks the companion again; the lazy delegate in the presenter keeps the first
        // result.
        return AdvertisementUsecase.Companion.getInstance();
    }

    public AuthServiceProvider() {
        // Arity 0 matches the Function0 interface.
        super(0);
    }
}

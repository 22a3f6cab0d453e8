/*
 * Hands out the shared FreeShipPackageUsecase from its companion as a no-argument Kotlin function,
 * so a lazy delegate can fetch it on first access.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShippingApiProvider extends Lambda<FreeShipPackageUsecase> implements Function0<FreeShipPackageUsecase> {
    public static final ShippingApiProvider instance = new ShippingApiProvider();

    @Override
    public final FreeShipPackageUsecase invoke() {
        // Each call asks the companion again; the lazy delegate in the presenter keeps the first
        // result.
        return FreeShipPackageUsecase.Companion.getInstance();
    }

    public ShippingApiProvider() {
        // Arity 0 matches the Function0 interface.
        super(0);
    }
}

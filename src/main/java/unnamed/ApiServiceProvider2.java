/*
 * Zero-argument Kotlin function object whose invoke returns the AdvertisementUsecase companion
 * instance, so it can serve as a lazy initializer; INSTANCE is the shared one.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ApiServiceProvider2 extends Lambda<AdvertisementUsecase> implements Function0<AdvertisementUsecase> {

    public static final ApiServiceProvider2 INSTANCE = new ApiServiceProvider2();

    public ApiServiceProvider2() {
        // Arity 0, matching Function0.
        super(0);
    }

    @Override
    public final AdvertisementUsecase invoke() {
        return AdvertisementUsecase.Companion.getInstance();
    }
}

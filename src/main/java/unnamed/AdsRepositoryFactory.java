/*
 * Zero-argument Kotlin function whose invoke returns AdvertisementUsecase.Companion.getInstance();
 * its single static instance is handed to LazyKt.lazy, so the lookup runs only on first access.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the shared AdvertisementUsecase instance for the presenter's lazy field.
 */
public final class AdsRepositoryFactory extends Lambda<AdvertisementUsecase> implements Function0<AdvertisementUsecase> {
    public static final AdsRepositoryFactory instance = new AdsRepositoryFactory();

    public AdsRepositoryFactory() {
        super(0);
    }

    @Override
    public final AdvertisementUsecase invoke() {
        return AdvertisementUsecase.Companion.getInstance();
    }
}

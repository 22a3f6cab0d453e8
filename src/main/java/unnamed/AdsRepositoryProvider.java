/*
 * Supplies the advertisement use case to a Kotlin lazy delegate: the shared INSTANCE is passed to
 * LazyKt.lazy, and invoke returns AdvertisementUsecase.Companion.getInstance() on first use.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

// Lazy adsRepository getter
public final class AdsRepositoryProvider extends Lambda<AdvertisementUsecase> implements Function0<AdvertisementUsecase> {
    public static final AdsRepositoryProvider INSTANCE = new AdsRepositoryProvider();

    @Override
    public final AdvertisementUsecase invoke() {
        return AdvertisementUsecase.Companion.getInstance();
    }

    public AdsRepositoryProvider() {
        super(0);
    }
}

/*
 * Provides the advertisement use case from its companion getInstance as a no-argument function,
 * used by AdsDishPresenter's lazy delegate so the lookup runs on first access.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdsServiceFactory extends Lambda<AdvertisementUsecase> implements Function0<AdvertisementUsecase> {
    public static final AdsServiceFactory INSTANCE;

    static {
        INSTANCE = new AdsServiceFactory();
    }

    public AdsServiceFactory() {
        super(0);
    }

    @Override
    public final AdvertisementUsecase invoke() {
        return AdvertisementUsecase.Companion.getInstance();
    }
}

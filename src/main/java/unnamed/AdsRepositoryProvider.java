package unnamed;

import kotlin.jvm.functions.Function0;

// Lazy adsRepository getter
public final class AdsRepositoryProvider extends RenderableLambda<AdvertisementUsecase> implements Function0<AdvertisementUsecase> {
    public static final AdsRepositoryProvider INSTANCE = new AdsRepositoryProvider();

    @Override
    public final AdvertisementUsecase invoke() {
        return AdvertisementUsecase.Companion.getInstance();
    }

    public AdsRepositoryProvider() {
        super(0);
    }
}

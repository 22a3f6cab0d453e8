package unnamed;

/**
 * Singleton supplier; every call to a returns AdvertisementUsecase.Companion.getInstance().
 */
public final class AdsServiceFactory extends cy0 implements sw0<AdvertisementUsecase> {
    public static final AdsServiceFactory INSTANCE;

    static {
        INSTANCE = new AdsServiceFactory();
    }

    public AdsServiceFactory() {
        super(0);
    }

    @Override
    public final AdvertisementUsecase a() {
        return AdvertisementUsecase.Companion.getInstance();
    }
}

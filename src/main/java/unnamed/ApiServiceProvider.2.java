package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the shared AdvertisementUsecase for the presenter's lazy apiService field.
 */
public final class ApiServiceProvider extends Lambda implements Function0<AdvertisementUsecase> {

    public static final ApiServiceProvider INSTANCE = new ApiServiceProvider();

    public ApiServiceProvider() {
        super(0);
    }

    @Override
    public final AdvertisementUsecase invoke() {
        return AdvertisementUsecase.Companion.getInstance();
    }
}

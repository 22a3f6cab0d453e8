/*
 * Zero-argument Kotlin function returning AdvertisementUsecase.Companion.getInstance(), handed to
 * LazyKt.lazy so the lookup happens only on first access.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RepositoryProvider extends Lambda<AdvertisementUsecase> implements Function0<AdvertisementUsecase> {
    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    @Override
    public final AdvertisementUsecase invoke() {
        return AdvertisementUsecase.Companion.getInstance();
    }

    public RepositoryProvider() {
        // Arity 0 matches Function0.
        super(0);
    }
}

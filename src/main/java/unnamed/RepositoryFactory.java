/*
 * Zero-argument Kotlin function object returning AdvertisementUsecase.Companion.getInstance(); its
 * shared instance is what LazyKt.lazy receives for the presenter's repository.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RepositoryFactory extends Lambda<AdvertisementUsecase> implements Function0<AdvertisementUsecase> {
    public static final RepositoryFactory instance = new RepositoryFactory();

    @Override
    public final AdvertisementUsecase invoke() {
        return AdvertisementUsecase.Companion.getInstance();
    }

    public RepositoryFactory() {
        super(0);
    }
}

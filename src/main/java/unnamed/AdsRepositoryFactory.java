package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the shared AdsRepository instance for the presenter's lazy field.
 */
public final class AdsRepositoryFactory extends Lambda<AdsRepository> implements Function0<AdsRepository> {
    public static final AdsRepositoryFactory instance = new AdsRepositoryFactory();

    public AdsRepositoryFactory() {
        super(0);
    }

    @Override
    public final AdsRepository invoke() {
        return AdsRepository.Companion.getInstance();
    }
}

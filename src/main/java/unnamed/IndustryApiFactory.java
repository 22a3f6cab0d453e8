package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer that returns the shared DataRepository from its companion.
 */
public final class IndustryApiFactory extends Lambda<DataRepository> implements Function0<DataRepository> {
    public static final IndustryApiFactory INSTANCE = new IndustryApiFactory();

    public IndustryApiFactory() {
        super(0);
    }

    @Override
    public final DataRepository invoke() {
        return DataRepository.Companion.getInstance();
    }
}

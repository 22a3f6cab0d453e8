package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Stateless supplier for a lazy property. The single shared INSTANCE serves every caller.
 */
public final class ApiServiceFactory extends Lambda implements Function0<DataRepository> {
    public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

    public ApiServiceFactory() {
        super(0);
    }

    @Override
    public final DataRepository invoke() {
        return DataRepository.Companion.getInstance();
    }
}

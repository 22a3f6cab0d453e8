/*
 * Supplies the shared DataRepository as a zero-argument function, returning the companion's
 * instance so a lazy property can create it on demand.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceProvider extends Lambda<DataRepository> implements Function0<DataRepository> {
    public static final ServiceProvider INSTANCE = new ServiceProvider();

    public ServiceProvider() {
        super(0);
    }

    @Override // unnamed.Function0
    public final DataRepository invoke() {
        return DataRepository.companion.getInstance();
    }
}

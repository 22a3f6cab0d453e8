/*
 * Zero-argument Kotlin function object whose shared INSTANCE returns the DataRepository singleton
 * on every invoke, usable as a lazy initialiser.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ApiServiceFactory3 extends Lambda<DataRepository> implements Function0<DataRepository> {
    public static final ApiServiceFactory3 INSTANCE = new ApiServiceFactory3();

    public ApiServiceFactory3() {
        super(0);
    }

    @Override
    public final DataRepository invoke() {
        return DataRepository.Companion.getInstance();
    }
}

/*
 * Zero-argument Kotlin function returning the shared EateryUseCase from its companion getInstance,
 * usable as a supplier for lazy initialization.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ServiceProvider3
        extends Lambda<EateryUseCase>
        implements Function0<EateryUseCase> {

    public static final ServiceProvider3 INSTANCE = new ServiceProvider3();

    @Override
    public final EateryUseCase invoke() {
        return EateryUseCase.Companion.getInstance();
    }

    public ServiceProvider3() {
        super(0);
    }

}

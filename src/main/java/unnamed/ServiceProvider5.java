/*
 * A shared zero-argument function that returns EateryUseCase.companion.getInstance() each time it
 * is invoked.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ServiceProvider5 extends Lambda<EateryUseCase> implements Function0<EateryUseCase> {
    public static final ServiceProvider5 instance = new ServiceProvider5();

    @Override
    public final EateryUseCase invoke() {
        return EateryUseCase.companion.getInstance();
    }

    public ServiceProvider5() {
        super(0);
    }
}

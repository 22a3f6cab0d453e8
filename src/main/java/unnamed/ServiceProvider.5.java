package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer returning the shared EateryUseCase instance for the presenter.
 */
public final class ServiceProvider extends Lambda implements Function0<EateryUseCase> {
    public static final ServiceProvider instance = new ServiceProvider();

    @Override
    public final EateryUseCase invoke() {
        return EateryUseCase.companion.getInstance();
    }

    public ServiceProvider() {
        super(0);
    }
}

package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Supplier for the lazy service field; each call returns EateryUseCase.Companion.getInstance().
 */
public final class ServiceProvider
        extends Lambda
        implements Function0<EateryUseCase> {

    public static final ServiceProvider INSTANCE = new ServiceProvider();

    @Override
    public final EateryUseCase invoke() {
        return EateryUseCase.Companion.getInstance();
    }

    public ServiceProvider() {
        super(0);
    }

}

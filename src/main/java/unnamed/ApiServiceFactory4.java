/*
 * The class holds no state, so one static instance is shared. super(0) gives Lambda the arity of a
 * zero-argument function.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Supplier for ReviewListPresenter's lazy API service. It returns EateryUseCase.companion's
 * instance.
 */
public final class ApiServiceFactory4 extends Lambda<EateryUseCase> implements Function0<EateryUseCase> {
    public static final ApiServiceFactory4 instance = new ApiServiceFactory4();

    public ApiServiceFactory4() {
        super(0);
    }

    @Override
    public final EateryUseCase invoke() {
        return EateryUseCase.companion.getInstance();
    }
}

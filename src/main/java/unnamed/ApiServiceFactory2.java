/*
 * A shared, zero-argument Kotlin function object whose invoke returns the EateryUseCase from
 * EateryUseCase.companion.getInstance().
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ApiServiceFactory2 extends Lambda<EateryUseCase> implements Function0<EateryUseCase> {
    public static final ApiServiceFactory2 INSTANCE = new ApiServiceFactory2();

    public ApiServiceFactory2() {
        // Passes arity 0 to Lambda, matching Function0's no-argument invoke.
        super(0);
    }

    @Override
    public final EateryUseCase invoke() {
        return EateryUseCase.companion.getInstance();
    }
}

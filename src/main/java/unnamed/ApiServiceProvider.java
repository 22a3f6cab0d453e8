/*
 * Supplies the shared EateryUseCase from its companion as a zero-argument Kotlin function, so a
 * lazy delegate can create it on first use.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ApiServiceProvider extends Lambda<EateryUseCase> implements Function0<EateryUseCase> {
    public static final ApiServiceProvider INSTANCE = new ApiServiceProvider();

    public ApiServiceProvider() {
        super(0);
    }

    @Override
    public final EateryUseCase invoke() {
        return EateryUseCase.companion.getInstance();
    }
}

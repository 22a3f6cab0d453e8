/*
 * Zero-argument Kotlin function handed to LazyKt.lazy so that apiLazy obtains the shared
 * EateryUseCase on first use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiServiceHolder extends Lambda<EateryUseCase> implements Function0<EateryUseCase> {
    public static final ApiServiceHolder INSTANCE = new ApiServiceHolder();

    public ApiServiceHolder() {
        super(0);
    }

    @Override
    public final EateryUseCase invoke() {
        return EateryUseCase.Companion.getInstance();
    }
}

/*
 * Singleton Kotlin zero-argument function that returns the EateryUseCase companion instance.
 * EaterySojuPresenter3 hands INSTANCE to LazyKt.lazy so the service is fetched on first use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SojuServiceProvider extends Lambda<EateryUseCase> implements Function0<EateryUseCase> {

    public static final SojuServiceProvider INSTANCE;

    @Override
    public final EateryUseCase invoke() {
        return EateryUseCase.companion.getInstance();
    }

    public SojuServiceProvider() {
        super(0);
    }

    static {
        INSTANCE = new SojuServiceProvider();
    }
}

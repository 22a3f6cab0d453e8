/*
 * Lazy initializer passed to LazyKt.lazy; its invoke returns the instance from
 * EateryUseCase.Companion.getInstance() when the lazy value is first read.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EateryApiFactory extends Lambda<EateryUseCase> implements Function0<EateryUseCase> {
    public static final EateryApiFactory INSTANCE = new EateryApiFactory();

    public EateryApiFactory() {
        super(0);
    }

    @Override
    public final EateryUseCase invoke() {
        return EateryUseCase.Companion.getInstance();
    }
}

/*
 * Shared zero-argument function object returning EateryUseCase's companion instance;
 * AdsUpPresenter passes INSTANCE to LazyKt.lazy for its dish service.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DishServiceProvider extends Lambda<EateryUseCase> implements Function0<EateryUseCase> {

    public static final DishServiceProvider INSTANCE = new DishServiceProvider();

    public DishServiceProvider() {
        super(0);
    }

    @Override
    public final EateryUseCase invoke() {
        return EateryUseCase.Companion.getInstance();

    }
}

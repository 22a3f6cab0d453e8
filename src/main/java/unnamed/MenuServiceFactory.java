/*
 * Provides the eatery use case from its companion getInstance as a no-argument function, used by
 * AdsDishPresenter's lazy menu delegate on first access.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MenuServiceFactory extends Lambda<EateryUseCase> implements Function0<EateryUseCase> {
    public static final MenuServiceFactory INSTANCE;

    static {
        INSTANCE = new MenuServiceFactory();
    }

    public MenuServiceFactory() {
        super(0);
    }

    @Override
    public final EateryUseCase invoke() {
        return EateryUseCase.Companion.getInstance();
    }
}

package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer that returns the shared LosupplyUseCase from its companion.
 */
public final class IndustryApiFactory extends Lambda<LosupplyUseCase> implements Function0<LosupplyUseCase> {
    public static final IndustryApiFactory INSTANCE = new IndustryApiFactory();

    public IndustryApiFactory() {
        super(0);
    }

    @Override
    public final LosupplyUseCase invoke() {
        return LosupplyUseCase.Companion.getInstance();
    }
}

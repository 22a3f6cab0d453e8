package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Supplier for ReviewListPresenter's lazy repository. requireInstance runs only on the first
 * getRepository call.
 */
public final class ReviewRepositoryFactory extends Lambda<LoshipPreferences> implements Function0<LoshipPreferences> {
    public static final ReviewRepositoryFactory instance = new ReviewRepositoryFactory();

    public ReviewRepositoryFactory() {
        super(0);
    }

    @Override
    public final LoshipPreferences invoke() {
        return LoshipPreferences.requireInstance();
    }
}

package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each call to invoke() builds a new dialog fragment; none is cached.
 */
public final class RatingDialogFactory extends Lambda<RatingAppDetailDialogFragment> implements Function0<RatingAppDetailDialogFragment> {
    public static final RatingDialogFactory INSTANCE = new RatingDialogFactory();

    public RatingDialogFactory() {
        super(0);
    }

    @Override
    public final RatingAppDetailDialogFragment invoke() {
        return new RatingAppDetailDialogFragment();
    }
}

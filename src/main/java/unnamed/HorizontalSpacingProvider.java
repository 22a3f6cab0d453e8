/*
 * Singleton no-argument function returning the constant 10, which PreviewSearchPresenter reads
 * lazily and converts from dp to pixels for its spacer.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class HorizontalSpacingProvider extends Lambda<Integer> implements Function0<Integer> {
    public static final HorizontalSpacingProvider INSTANCE;

    public HorizontalSpacingProvider() {
        super(0);
    }

    public final int getSpacing() {
        return 10;
    }

    @Override
    public Integer invoke() {
        return Integer.valueOf(getSpacing());
    }

    static {
        INSTANCE = new HorizontalSpacingProvider();
    }
}

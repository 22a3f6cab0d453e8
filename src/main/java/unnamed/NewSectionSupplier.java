package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the lazy header section. Each invoke builds a new SpacingAdapter(0), an empty spacer row.
 */
public final class NewSectionSupplier extends Lambda<SpacingAdapter> implements Function0<SpacingAdapter> {

    public static final NewSectionSupplier INSTANCE = new NewSectionSupplier();

    public NewSectionSupplier() {
        super(0);
    }

    @Override
    public final SpacingAdapter invoke() {
        return new SpacingAdapter(0);
    }
}

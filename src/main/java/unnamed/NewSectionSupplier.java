package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the lazy header section. Each invoke builds a new PlaceholderItem(0).
 */
public final class NewSectionSupplier extends Lambda<PlaceholderItem> implements Function0<PlaceholderItem> {

    public static final NewSectionSupplier INSTANCE = new NewSectionSupplier();

    public NewSectionSupplier() {
        super(0);
    }

    @Override
    public final PlaceholderItem invoke() {
        return new PlaceholderItem(0);
    }
}

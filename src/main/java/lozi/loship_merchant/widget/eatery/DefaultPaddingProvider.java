/*
 * Returns 10 dp converted to pixels by CurrencyFormatter.dpToPx, boxed as an Integer, so the
 * shared INSTANCE can serve as a lazy padding initializer.
 */
package lozi.loship_merchant.widget.eatery;

import unnamed.CurrencyFormatter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultPaddingProvider extends Lambda<Integer> implements Function0<Integer> {
    public static final DefaultPaddingProvider INSTANCE = new DefaultPaddingProvider();

    @Override
    public Integer invoke() {
        return getDefaultPadding();
    }

    public final int getDefaultPadding() {
        return CurrencyFormatter.dpToPx(10);
    }

    public DefaultPaddingProvider() {
        super(0);
    }
}

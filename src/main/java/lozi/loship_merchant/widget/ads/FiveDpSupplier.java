/*
 * Supplies 5dp converted to pixels, which AdsKeywordView uses as the chips' top and bottom
 * padding. The conversion runs once, on the lazy's first read, and the lazy keeps the result.
 */
package lozi.loship_merchant.widget.ads;

import unnamed.CurrencyFormatter;
import unnamed.NumberFormatUtils;
import unnamed.TextFormatUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FiveDpSupplier extends Lambda<Integer> implements Function0<Integer> {
    public static final FiveDpSupplier INSTANCE = new FiveDpSupplier();

    public FiveDpSupplier() {
        super(0);
    }

    @Override
    public Integer invoke() {
        return this.getFiveDp();
    }

    public final int getFiveDp() {
        // The conversion depends on screen density, so the pixel count differs between devices.
        return CurrencyFormatter.dpToPx(5);
    }
}

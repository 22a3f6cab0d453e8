/*
 * Supplies 10dp converted to pixels, which AdsKeywordView uses as the chips' side padding and
 * their top and right margins. The conversion runs once, on the lazy's first read.
 */
package lozi.loship_merchant.widget.ads;

import unnamed.CurrencyFormatter;
import unnamed.NumberFormatUtils;
import unnamed.TextFormatUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class TenDpSupplier extends Lambda<Integer> implements Function0<Integer> {
    public static final TenDpSupplier INSTANCE = new TenDpSupplier();

    public TenDpSupplier() {
        super(0);
    }

    @Override
    public Integer invoke() {
        return this.getTenDp();
    }

    public final int getTenDp() {
        // The same pixel value feeds both the padding and the margins, so changing it changes
        // both.
        return CurrencyFormatter.dpToPx(10);
    }
}

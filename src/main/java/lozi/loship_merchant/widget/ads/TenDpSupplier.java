package lozi.loship_merchant.widget.ads;

import unnamed.CurrencyFormatter;
import unnamed.NumberFormatUtils;
import unnamed.TextFormatUtils;
import unnamed.cy0;
import unnamed.sw0;

/**
 * Supplies 10 dp converted to pixels, used by AdsKeywordView for chip padding and margins.
 */
public final class TenDpSupplier extends cy0 implements sw0<Integer> {
    public static final TenDpSupplier INSTANCE = new TenDpSupplier();

    public TenDpSupplier() {
        super(0);
    }

    @Override
    public Integer a() {
        return this.getTenDp();
    }

    public final int getTenDp() {
        return CurrencyFormatter.dpToPx(10);
    }
}

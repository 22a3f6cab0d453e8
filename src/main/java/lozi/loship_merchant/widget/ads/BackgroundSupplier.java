/*
 * Supplies the drawable resource id for the keyword chip background to a lazy in AdsKeywordView.
 * One shared INSTANCE serves every view. The id is turned into a drawable only where each chip is
 * built.
 */
package lozi.loship_merchant.widget.ads;

import lozi.loship_merchant.R;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class BackgroundSupplier extends Lambda<Integer> implements Function0<Integer> {
    public static final BackgroundSupplier INSTANCE = new BackgroundSupplier();

    public BackgroundSupplier() {
        super(0);
    }

    @Override
    public Integer invoke() {
        // The int resource id is boxed to Integer, as Function0 requires.
        return this.getBackgroundRes();
    }

    public final int getBackgroundRes() {
        return R.drawable.bg_gray_eb_fill_radius_10;
    }
}

/*
 * Supplies the chip text colour for AdsKeywordView as a resolved colour int. It differs from
 * BackgroundSupplier, which returns a resource id that is resolved later.
 */
package lozi.loship_merchant.widget.ads;

import lozi.loship_merchant.R;

import unnamed.ResourceUtils2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class TextColorSupplier extends Lambda<Integer> implements Function0<Integer> {
    public static final TextColorSupplier INSTANCE = new TextColorSupplier();

    public TextColorSupplier() {
        super(0);
    }

    @Override
    public Integer invoke() {
        return this.getTextColorRes();
    }

    public final int getTextColorRes() {
        // The colour resource is resolved here, so setTextColor gets a colour value rather than an
        // id.
        return ResourceUtils2.getColor(R.color.black_33);
    }
}

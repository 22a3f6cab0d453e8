/*
 * Builds the thin spacer: each call returns a new SpacingAdapter with a 1 dp size in gray_f7.
 * AdsUpFragment uses it lazily as the divider before the status item.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lozi.loship_merchant.R;

public final class SecondaryBackground extends Lambda<SpacingAdapter> implements Function0<SpacingAdapter> {
    public static final SecondaryBackground INSTANCE = new SecondaryBackground();

    @Override
    public final SpacingAdapter invoke() {
        return new SpacingAdapter(CurrencyFormatter.dpToPx(1), ResourceUtils2.getColor(R.color.gray_f7));
    }

    public SecondaryBackground() {
        super(0);
    }
}

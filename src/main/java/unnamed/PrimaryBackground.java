/*
 * Builds the larger list spacer: each call returns a new SpacingAdapter with a 10 dp size in
 * gray_f7. AdsUpFragment wraps it in a lazy as its card background.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import lozi.loship_merchant.R;

public final class PrimaryBackground extends Lambda<SpacingAdapter> implements Function0<SpacingAdapter> {
    public static final PrimaryBackground INSTANCE = new PrimaryBackground();

    @Override
    public final SpacingAdapter invoke() {
        return new SpacingAdapter(CurrencyFormatter.dpToPx(10), ResourceUtils2.getColor(R.color.gray_f7));
    }

    public PrimaryBackground() {
        super(0);
    }
}

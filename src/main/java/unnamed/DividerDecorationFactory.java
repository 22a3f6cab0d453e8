/*
 * Supplies a new SpacingAdapter with a 54 dp size converted to pixels and the main_app color; the
 * fragment's lazy calls it once.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DividerDecorationFactory extends Lambda<SpacingAdapter> implements Function0<SpacingAdapter> {
    public static final DividerDecorationFactory INSTANCE = new DividerDecorationFactory();

    public DividerDecorationFactory() {
        super(0);
    }

    final public SpacingAdapter invoke() {
        return new SpacingAdapter(CurrencyFormatter.dpToPx(54), ResourceUtils2.getColor(lozi.loship_merchant.R.color.main_app));
    }
}

/*
 * Supplies a new SpacingAdapter sized by the dimen_10 resource in pixels, colored main_app; the
 * fragment's lazy calls it once and reuses the result.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SpacingDecorationFactory extends Lambda<SpacingAdapter> implements Function0<SpacingAdapter> {
    public static final SpacingDecorationFactory INSTANCE = new SpacingDecorationFactory();

    public SpacingDecorationFactory() {
        super(0);
    }

    final public SpacingAdapter invoke() {
        return new SpacingAdapter(ResourceUtils2.getContext().getResources().getDimensionPixelSize(lozi.loship_merchant.R.dimen.dimen_10), ResourceUtils2.getColor(lozi.loship_merchant.R.color.main_app));
    }
}

/*
 * Each invoke builds a new SpacingAdapter sized by the dimen_10 dimension and colored with the
 * main app color. The fragment uses it as a lazy initializer, so there it runs only once.
 */
package unnamed;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DividerFactory extends Lambda<SpacingAdapter> implements Function0<SpacingAdapter> {
    public static final DividerFactory INSTANCE = new DividerFactory();

    @Override
    public final SpacingAdapter invoke() {
        return new SpacingAdapter(ResourceUtils2.getContext().getResources().getDimensionPixelSize(R.dimen.dimen_10), ResourceUtils2.getColor(R.color.main_app));
    }

    public DividerFactory() {
        // The zero passed to super declares a function of no arguments, which matches Function0.
        super(0);
    }
}

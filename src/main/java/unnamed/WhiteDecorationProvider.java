/*
 * Builds a `SpacingAdapter` from the `dimen_15` pixel size and the white color. The fragment uses
 * this singleton as the lazy factory for its white spacing item.
 */
package unnamed;

import android.content.Context;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WhiteDecorationProvider extends Lambda<SpacingAdapter> implements Function0<SpacingAdapter> {
    public static final WhiteDecorationProvider INSTANCE = new WhiteDecorationProvider();

    public WhiteDecorationProvider() {
        super(0);
    }

    @Override
    public final SpacingAdapter invoke() {
        Context context = ResourceUtils2.getContext();
        return new SpacingAdapter(context.getResources().getDimensionPixelSize(R.dimen.dimen_15), ResourceUtils2.getColor(R.color.white));
    }
}

/*
 * Builds a `SpacingAdapter` from the `dimen_10` pixel size and the `main_app` color. The fragment
 * uses this singleton as the lazy factory for its accent spacing item.
 */
package unnamed;

import android.content.Context;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultAccentDecorationProvider extends Lambda<SpacingAdapter> implements Function0<SpacingAdapter> {
    public static final DefaultAccentDecorationProvider INSTANCE = new DefaultAccentDecorationProvider();

    public DefaultAccentDecorationProvider() {
        super(0);
    }

    @Override
    public final SpacingAdapter invoke() {
        Context context = ResourceUtils2.getContext();
        return new SpacingAdapter(context.getResources().getDimensionPixelSize(R.dimen.dimen_10), ResourceUtils2.getColor(R.color.main_app));
    }
}

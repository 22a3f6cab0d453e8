/*
 * Picks a drawable matching the current layout direction.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class DirectionalDrawables {
    public static final DirectionalDrawables INSTANCE = new DirectionalDrawables();

    public final Drawable getDirectionalDrawable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // getLayoutDirection returns 1 for right-to-left, so that case takes the rtl resource and
        // any other value takes ltr.
        int directionalDrawableRes = context.getResources().getConfiguration().getLayoutDirection() == 1 ? DirectionalDrawableIds.rtl : DirectionalDrawableIds.ltr;
        // The application context is used to load the drawable.
        return ContextCompat.getDrawable(context.getApplicationContext(), directionalDrawableRes);
    }
}

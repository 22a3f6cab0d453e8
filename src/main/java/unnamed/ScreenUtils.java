package unnamed;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen sizes and dp conversions for a context's display.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static float dpToPixels(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dpToPx(Context context, float dp) {
        return dpToPixels(context, dp);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The height of a square photo pager: the screen's width. */
    public static int calculateHeight(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

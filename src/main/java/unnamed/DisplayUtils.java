/*
 * Converts a dp value to whole pixels using the display metrics of the context from
 * ResourceUtils2, rounding to the nearest integer.
 */
package unnamed;

import android.util.TypedValue;

public class DisplayUtils {
    public static int dpToPx(int dp) {
        // 10 dp at density 2.5 gives 25 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, ResourceUtils2.getContext().getResources().getDisplayMetrics()));
    }
}

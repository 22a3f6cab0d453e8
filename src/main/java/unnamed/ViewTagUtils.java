/*
 * Stores value on the view under the ViewIds2.id tag key, leaving the view's plain tag untouched.
 */
package unnamed;

import android.view.View;

public class ViewTagUtils {
    public static void setViewTag(View view, ViewTagValue value) {
        view.setTag(ViewIds2.id, value);
    }
}

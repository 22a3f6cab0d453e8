/*
 * Stores a wd value on a view under the ViewIds.viewId tag key.
 */
package unnamed;

import android.view.View;

public class ViewTags {
    public static void setViewTag(View view, wd tagValue) {
        view.setTag(ViewIds.viewId, tagValue);
    }
}

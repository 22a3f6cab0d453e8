/*
 * Renders an HTML string into a TextView, choosing the fromHtml overload by API level.
 */
package unnamed;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class HtmlUtils {

    public static final void setHtmlText(TextView view, String string) {
        // A null string fails Kotlin's parameter check, while a null view is silently ignored.
        Intrinsics.checkNotNullParameter(string, "string");
        if(view != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            // The two-argument fromHtml exists from API 24; the legacy mode matches the
            // single-argument form.
            if(sdkInt >= Build.VERSION_CODES.N) {
                view.setText(Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY));
            } else {
                view.setText(Html.fromHtml(string));
            }
        }
    }

}

/*
 * Handlers implement two entry points: one given an Activity with a ValueHolder2 state, the other
 * given a Uri.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

public interface UriHandler {

    void handleActivity(Activity activity, ValueHolder2 state);

    void handleUri(Uri uri);
}

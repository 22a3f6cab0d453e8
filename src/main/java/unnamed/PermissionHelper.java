package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The draw-over-other-apps permission that receipt printing needs: ServicePrintWithWebView lays
 * its receipt WebView in an overlay window. Companion and instance are the same holder.
 */
public final class PermissionHelper {
    public static final PermissionHelper Companion = new PermissionHelper();
    public static final PermissionHelper instance = Companion;

    private PermissionHelper() {
    }

    public boolean hasPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** Opens the system screen where the user lets this app draw over other apps. */
    public void requestPermission(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
    }
}

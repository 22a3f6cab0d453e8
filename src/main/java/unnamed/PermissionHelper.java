package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks and requests. hasPermission / requestPermission (through Companion or
 * instance) are about drawing over other apps, which the print service's overlay needs.
 */
public final class PermissionHelper {
    public static final PermissionHelper Companion = new PermissionHelper();
    public static final PermissionHelper instance = Companion;

    private PermissionHelper() {
    }

    /** Granted below Android 6, where the manifest entry is enough. */
    public boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** Opens the system screen where the user allows this app to draw over other apps. */
    public void requestPermission(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
    }

    /** BLUETOOTH_CONNECT is a runtime permission from Android 12; before that it is granted. */
    public static boolean hasBluetoothConnectPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the system would show a rationale for the permission; false without an activity. */
    public static boolean shouldShowRationale(Context context, String permission) {
        return context instanceof Activity && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public static boolean hasContactPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestContactPermission(Activity activity, int requestCode) {
        requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, requestCode);
    }

    /**
     * After a refused contact request: true when the system will no longer ask (the user chose
     * not to be asked again), so only the app's settings page can grant it.
     */
    public static boolean shouldShowSettingsDialog(Activity activity) {
        return activity != null && !hasContactPermission(activity)
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS);
    }

    /** Opens this app's page in the system settings. */
    public static void openPermissionSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }
}

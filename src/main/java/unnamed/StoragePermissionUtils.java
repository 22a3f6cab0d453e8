/*
 * Checks and requests image storage permissions, choosing the set by API level. On API 33
 * (TIRAMISU) and later, READ_MEDIA_IMAGES is requested. Earlier levels request both legacy
 * external storage permissions.
 */
package unnamed;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

public class StoragePermissionUtils {

    public static boolean hasStoragePermission(Context context) {
        // A result of 0 means granted. On API 33 and later, a denied READ_MEDIA_IMAGES still falls
        // back to checking the legacy pair, and both of those must be granted.
        return (isTiramisuOrLater() && ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") == 0) || (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0);
    }

    public static boolean isTiramisuOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static void requestStoragePermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, isTiramisuOrLater() ? new String[]{"android.permission.READ_MEDIA_IMAGES"} : new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, requestCode);
    }

    /**
     * Same as requestStoragePermission; it only delegates.
     */
    public static void requestPermission(Activity activity, int requestCode) {
        requestStoragePermission(activity, requestCode);
    }
}

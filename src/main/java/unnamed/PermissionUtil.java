/*
 * Checks and requests the camera and storage permissions through the androidx helpers, each with
 * its own request code so the result can be matched.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks and requests for the camera and the photo library. Camera requests
 * use request code 1104, which MerchantDetailActivity.onRequestPermissionsResult answers.
 */
public class PermissionUtil {

    public static final int REQUEST_CAMERA = 1104;
    /**
     * Storage requests come back under 1105, distinct from the camera's 1104.
     */
    public static final int REQUEST_STORAGE = 1105;

    public static final String[] CAMERA = {Manifest.permission.CAMERA};
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * True only when every listed permission is granted; a null context gives false and an empty
     * array gives true.
     */
    public static boolean granted(Context context, String[] permissions) {
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasCameraPermission(Context context) {
        return granted(context, CAMERA);
    }

    public static void requestCameraPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, CAMERA, REQUEST_CAMERA);
    }

    public static boolean hasStoragePermission(Context context) {
        return granted(context, STORAGE);
    }

    /**
     * The request is asynchronous, and the answer arrives in the activity's
     * onRequestPermissionsResult under code 1105.
     */
    public static void requestStoragePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, STORAGE, REQUEST_STORAGE);
    }
}

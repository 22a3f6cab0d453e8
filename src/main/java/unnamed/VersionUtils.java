package unnamed;

import android.os.Build;

/**
 * Helper methods for adjusting app behavior based on the version of the Android OS the app is
 * running on.
 */
public class VersionUtils {

    /**
     * True on Android 11 (API 30) and later.
     */
    @Deprecated
    public static boolean isAndroid11OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}

/*
 * Logging switch for the image picker: warnings and errors go to Android's log under the
 * ImagePicker tag only while the shared static enabled flag is true and the message is non-null.
 */
package unnamed;

import android.util.Log;

public final class ImagePickerLogger {
    public static final ImagePickerLogger INSTANCE = new ImagePickerLogger();
    public static boolean enabled = true;

    public final void logDebug(String msg) {
        if (!enabled) {
        }
    }

    public final void logWarning(String msg) {
        if (enabled && msg != null) {
            Log.w("ImagePicker", msg);
        }
    }

    public final void logError(String msg) {
        if (enabled && msg != null) {
            Log.e("ImagePicker", msg);
        }
    }
}

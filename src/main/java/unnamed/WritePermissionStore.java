package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Records in the default SharedPreferences whether write permission was marked granted; nothing
 * here sets it back to false.
 */
public final class WritePermissionStore {
    public final SharedPreferences preferences;

    public WritePermissionStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final boolean hasWritePermission() {
        // Reads false until setWritePermissionGranted has run.
        return preferences.getBoolean("Key.WritePermissionGranted", false);
    }

    public final void setWritePermissionGranted() {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // read right after already returns true.
        preferences
                .edit()
                .putBoolean("Key.WritePermissionGranted", true)
                .apply();
    }
}

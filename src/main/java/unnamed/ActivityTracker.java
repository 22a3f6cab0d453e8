package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity that was resumed last, without keeping it alive.
 */
public final class ActivityTracker {
    private static WeakReference<Activity> resumed = new WeakReference<>(null);

    private ActivityTracker() {
    }

    public static void onResume(Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    /** The activity resumed last, or null when it is gone. */
    public static Activity getResumedActivity() {
        return resumed.get();
    }
}

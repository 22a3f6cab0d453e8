/*
 * Gates activity logging behind a static flag that starts false and is switched on by Checker,
 * which scheduleCheck hands to the SDK executor. Checker first runs setupCheck, which copies the
 * device id from fetched app settings into EventRule, and then sets the flag. onActivityResumed
 * logs an activity only when the flag is on and EventRule holds at least one event. Every method
 * returns early once CrashGuard marks the class or instance crashed, and sends any Throwable to
 * CrashGuard.handleCrash instead of letting it propagate.
 */
package unnamed;

import android.app.Activity;
import kotlin.jvm.internal.Intrinsics;

public final class AutoLogger {
    public static final AutoLogger INSTANCE = new AutoLogger();
    public static final String TAG = "lz";
    public static boolean enabled;

    /**
     * The AutoLogger argument is ignored; only the static flag is written.
     */
    public static final void access$setEnabled(AutoLogger autoLogger, boolean value) {
        if (CrashGuard.isCrashed(AutoLogger.class)) {
            return;
        }
        try {
            enabled = value;
        } catch (Throwable throwable) {
            CrashGuard.handleCrash(throwable, AutoLogger.class);
        }
    }

    public static final void access$setupCheck(AutoLogger autoLogger) {
        if (CrashGuard.isCrashed(AutoLogger.class)) {
            return;
        }
        try {
            autoLogger.setupCheck();
        } catch (Throwable throwable) {
            CrashGuard.handleCrash(throwable, AutoLogger.class);
        }
    }

    public static final void onActivityResumed(Activity activity) {
        if (CrashGuard.isCrashed(AutoLogger.class)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(activity, "activity");
            try {
                // An Exception from the event lookup or from logging is dropped silently here and
                // never reaches CrashGuard.
                if (enabled && (!EventRule.Companion.getEvents().isEmpty())) {
                    ActivityLogger.Companion.logActivity(activity);
                }
            } catch (Exception ignored) {
            }
        } catch (Throwable throwable) {
            CrashGuard.handleCrash(throwable, AutoLogger.class);
        }
    }

    public final void setupCheck() {
        String deviceId;
        if (CrashGuard.isCrashed(this)) {
            return;
        }
        try {
            AppSettings fetchSettings = AppSettingsFetcher.fetchSettings(SdkEnvironment.getContext(), false);
            if (fetchSettings == null || (deviceId = fetchSettings.getDeviceId()) == null) {
                return;
            }
            EventRule.Companion.setDeviceId(deviceId);
        } catch (Throwable throwable) {
            CrashGuard.handleCrash(throwable, this);
        }
    }

    public static final void scheduleCheck() {
        if (CrashGuard.isCrashed(AutoLogger.class)) {
            return;
        }
        try {
            try {
                SdkEnvironment.getExecutor().execute(Checker.INSTANCE);
            } catch (Exception e) {
                ReportSettings.logException(TAG, e);
            }
        } catch (Throwable throwable) {
            CrashGuard.handleCrash(throwable, AutoLogger.class);
        }
    }
}

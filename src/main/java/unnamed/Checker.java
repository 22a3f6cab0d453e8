/*
 * Background task that turns AutoLogger on unless PermissionChecker reports it disabled for the
 * application context, guarded by CrashGuard in the same way as AutoLogger.
 */
package unnamed;

import android.content.Context;

public final class Checker implements Runnable {
    public static final Checker INSTANCE = new Checker();

    @Override
    public final void run() {
        if (CrashGuard.isCrashed(this)) {
            return;
        }
        try {
            Context applicationContext = SdkEnvironment.getApplicationContext();
            if (PermissionChecker.Companion.isDisabled(applicationContext)) {
                return;
            }
            // The flag is set even when setupCheck finds no settings or no device id.
            AutoLogger.access$setupCheck(AutoLogger.INSTANCE);
            AutoLogger.access$setEnabled(AutoLogger.INSTANCE, true);
        } catch (Throwable throwable) {
            CrashGuard.handleCrash(throwable, this);
        }
    }
}

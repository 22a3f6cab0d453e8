/*
 * On an enabled toggle, turns on crash reporting, then CrashShield and thread checks only if their
 * own features are enabled at that moment; a disabled toggle turns nothing on or off.
 */
package unnamed;

import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler;

public final class CrashReportListener implements FeatureToggles.Callback {
    public static final CrashReportListener INSTANCE = new CrashReportListener();

    @Override
    public final void onToggle(boolean enabled) {
        if (enabled) {
            CrashReportHandler.Companion.enable();
            if (FeatureToggles.isFeatureEnabled(FeatureToggles.Feature.CrashShield)) {
                CrashShieldHandler.enable();
                CrashShieldAnalyzer.enable();
            }

            if (FeatureToggles.isFeatureEnabled(FeatureToggles.Feature.ThreadCheck)) {
                ThreadCheckHandler.enable();
            }
        }

    }
}

/*
 * When FeatureManager is enabled, registers the crash, error and ANR report features with
 * FeatureToggles, each paired with its listener; otherwise it does nothing.
 */
package unnamed;

public final class ErrorReporter {
    public static final void init() {
        if (!FeatureManager.isEnabled()) {
            return;
        }
        FeatureToggles.checkFeature(FeatureToggles.Feature.CrashReport, CrashReportListener.INSTANCE);
        FeatureToggles.checkFeature(FeatureToggles.Feature.ErrorReport, ErrorReportListener.INSTANCE);
        FeatureToggles.checkFeature(FeatureToggles.Feature.AnrReport, AnrReportListener.INSTANCE);
    }
}

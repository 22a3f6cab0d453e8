/*
 * Enables AnrHandler when its feature toggle reports enabled; a disabled toggle does nothing.
 */
package unnamed;

public final class AnrReportListener implements FeatureToggles.Callback {
    public static final AnrReportListener INSTANCE = new AnrReportListener();

    @Override
    public final void onToggle(boolean enabled) {
        if (enabled) {
            AnrHandler.enable();
        }

    }
}

/*
 * Singleton consent listener that schedules an AutoLogger check when consent is granted; a false
 * value does nothing.
 */
package unnamed;

public final class AamConsentListener implements FeatureChecker.Listener {
    public static final AamConsentListener instance = new AamConsentListener();

    @Override
    public final void onConsentChanged(boolean consented) {
        if (consented) {
            AutoLogger.scheduleCheck();
        }
    }
}

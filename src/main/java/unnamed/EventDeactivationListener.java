/*
 * Singleton consent listener that enables the event deactivation rules when consent is granted; a
 * refusal does nothing.
 */
package unnamed;

public final class EventDeactivationListener implements FeatureChecker.Listener {
    public static final EventDeactivationListener instance = new EventDeactivationListener();

    @Override
    public final void onConsentChanged(boolean consented) {
        if (consented) {
            EventDeactivationRules.enable();
        }
    }
}

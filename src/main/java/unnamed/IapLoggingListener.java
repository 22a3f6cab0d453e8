/*
 * Singleton consent listener that turns on the IAP logging toggle when consent is granted;
 * otherwise nothing happens.
 */
package unnamed;

public final class IapLoggingListener implements FeatureChecker.Listener {
    public static final IapLoggingListener instance = new IapLoggingListener();

    @Override
    public final void onConsentChanged(boolean consented) {
        if (consented) {
            IapLoggingToggle.enable();
        }
    }
}

/*
 * Singleton consent listener that enables the privacy protection models when consent is granted; a
 * refusal does nothing.
 */
package unnamed;

public final class PrivacyProtectionListener implements FeatureChecker.Listener {
    public static final PrivacyProtectionListener instance = new PrivacyProtectionListener();

    @Override
    public final void onConsentChanged(boolean consented) {
        if (consented) {
            PrivacyProtectionModels.enable();
        }
    }
}

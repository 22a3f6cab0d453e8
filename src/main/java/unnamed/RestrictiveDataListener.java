/*
 * Singleton consent listener that enables restrictive data filtering when consent is granted; a
 * false value does nothing.
 */
package unnamed;

public final class RestrictiveDataListener implements FeatureChecker.Listener {
    public static final RestrictiveDataListener instance = new RestrictiveDataListener();

    @Override
    public final void onConsentChanged(boolean consented) {
        if (consented) {
            RestrictiveDataFilter.enable();
        }
    }
}

/*
 * Fetches app settings asynchronously and, once they arrive, checks five features, each with its
 * own consent listener; a fetch error is ignored.
 */
package unnamed;

public final class ConsentInitializer {
    public static final void initConsentSettings() {
        // Once the crash shield has marked this class as crashed, the call returns without doing
        // anything.
        if (CrashShieldHandler.isObjectCrashed(ConsentInitializer.class)) {
            return;
        }
        try {
            AppSettingsFetcher.fetchAsync(new AppSettingsFetcher.Callback() {
                @Override
                public void onSuccess(AppSettings settings) {
                    FeatureChecker.checkFeature(FeatureChecker.Feature.AAM, AamConsentListener.instance);
                    FeatureChecker.checkFeature(FeatureChecker.Feature.RestrictiveDataFiltering, RestrictiveDataListener.instance);
                    FeatureChecker.checkFeature(FeatureChecker.Feature.PrivacyProtection, PrivacyProtectionListener.instance);
                    FeatureChecker.checkFeature(FeatureChecker.Feature.EventDeactivation, EventDeactivationListener.instance);
                    FeatureChecker.checkFeature(FeatureChecker.Feature.IapLogging, IapLoggingListener.instance);
                }

                @Override
                public void onError() {
                }
            });
        } catch (Throwable th) {
            // Any throwable raised while starting the fetch goes to the crash shield instead of
            // propagating to the caller.
            CrashShieldHandler.handleThrowable(th, ConsentInitializer.class);
        }
    }
}

/*
 * Sets up the app's process-wide services once at start-up and keeps the locale in step with
 * configuration changes. onCreate creates the preferences and app singletons, initializes the
 * helpers, restores any saved access token into the API client, configures and starts the payment
 * SDK, and finally turns on Firebase analytics and the analytics tracker.
 */
package lozi.loship_merchant.app;

import android.content.res.Configuration;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import unnamed.AnalyticsTracker2;
import unnamed.ApiClient2;
import unnamed.AppInitializer;
import unnamed.LocaleHelper;
import unnamed.AppManager;
import unnamed.ConfigurationHelper;
import unnamed.ContextProvider;
import unnamed.LoPaySdk;
import unnamed.LocationHelper;
import unnamed.LoshipPreferences;
import unnamed.PaymentConfig;
import unnamed.PaymentKeys;
import unnamed.ResourceUtils2;

public class LoShipApplication extends MultiDexApplication {

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            // Failures are printed and swallowed, so a configuration change cannot crash the
            // process from here.
            ConfigurationHelper.onConfigurationChanged(this, newConfig);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Both singletons are created first because later steps, and other classes such as
        // ServicePrintWithWebView, call LoshipPreferences.requireInstance().
        LoshipPreferences.getInstance(this);
        LocaleHelper.applyLocale(this);
        AppManager.getInstance(this);
        AppInitializer.init(this);
        ContextProvider.init(this);
        ApiClient2.init();
        // This runs after ApiClient2.init so the saved token lands on an initialized client; with
        // no stored token the client starts without one.
        if (LoshipPreferences.requireInstance().getAccessToken() != null) {
            ApiClient2.setAccessToken(LoshipPreferences.requireInstance().getAccessToken());
        }

        ResourceUtils2.init(this);
        LocationHelper.init(this);

        LoPaySdk paymentSdk = LoPaySdk.getInstance();
        PaymentConfig config = new PaymentConfig();
        config.setVersion("1.9.253");
        config.setBaseUrl("https://api.merchant.example/v6.1/");
        config.setTimeout(20);
        config.setPartnerCode("YOUR_PARTNER_CODE");
        config.setSecretKey(PaymentKeys.SECRET_KEY);
        // The config is built before it is handed to the SDK in paymentSdk.init.
        config.build();

        paymentSdk.init(config);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The returned instance is discarded, so the call is made only for its effect.
        FirebaseCrashlytics.getInstance();
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // The value is in milliseconds: 1,000,000 ms is about 16.7 minutes of inactivity before a
        // new session starts.
        firebaseAnalytics.setSessionTimeoutDuration(1000000L);

        AnalyticsTracker2.init(this);
    }
}

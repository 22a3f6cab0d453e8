package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the payment-app SDK that PaymentSdk drives (pay in a wallet app, then come back
 * with the result). No payment app can be reached here, so every payment answers unpaid: the
 * callback hears that the payment app is not installed.
 */
public class PaymentManager {
    private static final PaymentManager instance = new PaymentManager();

    private static int appId;
    private static AppEnvironment environment = AppEnvironment.PRODUCTION;

    public static PaymentManager getInstance() {
        return instance;
    }

    public static void configure(int appId, AppEnvironment environment) {
        PaymentManager.appId = appId;
        PaymentManager.environment = environment;
        environment.activate();
    }

    public void pay(Activity activity, String token, String schemeApp, PaymentCallback callback) {
        callback.onError(PaymentResult.PAYMENT_APP_NOT_FOUND, token, "No payment app on this device");
    }

    /**
     * A result only comes back from a payment app; with none there is nothing to deliver.
     */
    public void handleResult(Intent intent) {
    }
}

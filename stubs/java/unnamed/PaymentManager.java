package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the payment-app SDK that PaymentSdk drives (pay in a wallet app, then come back
 * with the result). No payment app can pay here: the stand-in app declines every payment at once
 * and answers as a payment app does, with a ZP_ACTION broadcast to this app (MerchantReceiver)
 * carrying the transaction token; handleResult then reports the pending payment cancelled.
 */
public class PaymentManager {
    static final String ACTION = "vn.weldalia.sdk.ZP_ACTION";
    static final String TOKEN = "zpTransToken";

    private static final PaymentManager instance = new PaymentManager();

    private static int appId;
    private static AppEnvironment environment = AppEnvironment.PRODUCTION;

    private PaymentCallback pending;
    private String pendingToken;

    public static PaymentManager getInstance() {
        return instance;
    }

    public static void configure(int appId, AppEnvironment environment) {
        PaymentManager.appId = appId;
        PaymentManager.environment = environment;
        environment.activate();
    }

    public void pay(Activity activity, String token, String schemeApp, PaymentCallback callback) {
        pending = callback;
        pendingToken = token;
        activity.sendBroadcast(new Intent(ACTION).setPackage(activity.getPackageName()).putExtra(TOKEN, token));
    }

    /** An answer for the pending payment reports it cancelled; any other intent is not a payment's answer. */
    public void handleResult(Intent intent) {
        if (pending == null || intent == null || !pendingToken.equals(intent.getStringExtra(TOKEN))) return;
        PaymentCallback callback = pending;
        pending = null;
        callback.onCancel(pendingToken, "Payment cancelled");
    }
}

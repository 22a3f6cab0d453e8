package unnamed;

import android.content.Intent;

/**
 * Takes the intent a payment app sends back (through MerchantReceiver) and hands it on to the
 * payment SDK, so the payment's pending callback can fire.
 */
public class PaymentResultHandler {
    private static final PaymentResultHandler instance = new PaymentResultHandler();

    public static PaymentResultHandler getInstance() {
        return instance;
    }

    public void handleIntent(Intent intent) {
        PaymentSdk.handleIntent(intent);
    }
}

/*
 * Wraps a payment manager singleton. startPayment turns its callback into the outcomes of
 * PaymentListener, handleIntent forwards a returning Intent to it, and setEnvironment configures
 * it. INSTANCE is built once in the static initializer.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class PaymentSdk {
   public static final PaymentSdk INSTANCE;

   public static final void startPayment(Activity activity, String sdkToken, String schemeApp, PaymentListener listener) {
      // A null token fails at once and never reaches the payment manager.
      if (sdkToken == null) {
         listener.onError();
      } else {
         PaymentManager.getInstance().pay(activity, sdkToken, schemeApp, new PaymentCallback() {
            @Override
            public void onError(PaymentResult result, String refId, String message) {
               // Only a missing payment app maps to onNotInstalled; every other error, and also a
               // cancel, reaches onError.
               if (result == PaymentResult.PAYMENT_APP_NOT_FOUND) {
                  listener.onNotInstalled();
               } else {
                  listener.onError();
               }

            }

            @Override
            public void onCancel(String refId, String message) {
               listener.onError();
            }

            @Override
            public void onSuccess(String transactionId, String transToken, String message) {
               listener.onSuccess(transactionId);
            }
         });
      }

   }

   public static final void handleIntent(Intent intent) {
      PaymentManager.getInstance().handleResult(intent);
   }

   public static final void setEnvironment(int envSdk) {
      // The sandbox environment is chosen only when FeatureFlags3.featureEnabled is true, and
      // production otherwise.
      PaymentManager.configure(envSdk, !FeatureFlags3.featureEnabled ? AppEnvironment.PRODUCTION : AppEnvironment.SANDBOX);
   }

   public PaymentSdk() {
   }

   static {
      PaymentSdk instance = new PaymentSdk();
      INSTANCE = instance;
   }
}

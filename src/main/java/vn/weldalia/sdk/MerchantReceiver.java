/*
 * Handles one broadcast action: when the intent's action is the SDK's ZP_ACTION string, the intent
 * is handed to the shared PaymentResultHandler 1500 ms later, and the app's launch activity is
 * started right away.
 */
package vn.weldalia.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import unnamed.PaymentResultHandler;

public class MerchantReceiver extends BroadcastReceiver
{
    public final void dispatchIntentDelayed(final Intent intent) {
        // The no-argument Handler uses the calling thread's Looper, so the intent is handled on
        // that thread after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PaymentResultHandler.getInstance().handleIntent(intent);
            }
        }, 1500L);
    }
    
    public final void launchMainActivity(final Context context) {
        final String packageName = context.getApplicationContext().getPackageName();
        final Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null when the package has no launcher activity, and
        // then nothing is started.
        if (launchIntentForPackage != null) {
            launchIntentForPackage.addFlags(4194304);
            launchIntentForPackage.setAction(packageName);
            context.startActivity(launchIntentForPackage);
        }
    }
    
    @Override
    public void onReceive(final Context context, final Intent intent) {
        String.format("MerchantReceiver: %s", new Object[] { intent.getAction() });
        if ("vn.weldalia.sdk.ZP_ACTION".equals(intent.getAction())) {
            // This only schedules the dispatch, so the activity launch on the next line happens
            // before the intent is handled.
            this.dispatchIntentDelayed(intent);
            this.launchMainActivity(context);
        }
    }
}

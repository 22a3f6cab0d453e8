/*
 * Opens the payment methods screen, optionally marking which feature it was opened from. The
 * launcher builds intents for this activity, three of them with one boolean flag each. onCreate
 * passes the launching intent's whole extras bundle to PaymentMethodsFragment.newInstance, so
 * those flags reach the fragment. The fragment is then handed to FragmentNavigator3.removeFragment
 * with fragment_container.
 */
package lozi.loship_merchant.screens.lo_supply_order_process.review_order.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import unnamed.FragmentNavigator3;
import unnamed.PaymentMethodsFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PaymentActivity extends BaseActivity {
    public static final Launcher launcher = new Launcher(null);

    public static final class Launcher {
        public Launcher() {
        }

        public final Intent newAdvertisementIntent(FragmentActivity fragmentActivity) {
            // checkNotNullParameter throws when the activity is null, naming the parameter from.
            Intrinsics.checkNotNullParameter(fragmentActivity, "from");
            Intent intent = new Intent(fragmentActivity, PaymentActivity.class);
            // The three flagged factories differ only in the extra they set: IS_FROM_ADVERTISEMENT
            // here, IS_FROM_CONTRACTS and IS_FROM_FREESHIP below.
            intent.putExtra("IS_FROM_ADVERTISEMENT", true);
            return intent;
        }

        public final Intent newContractsIntent(FragmentActivity fragmentActivity) {
            Intrinsics.checkNotNullParameter(fragmentActivity, "from");
            Intent intent = new Intent(fragmentActivity, PaymentActivity.class);
            intent.putExtra("IS_FROM_CONTRACTS", true);
            return intent;
        }

        public final Intent newFreeshipIntent(FragmentActivity fragmentActivity) {
            Intrinsics.checkNotNullParameter(fragmentActivity, "from");
            Intent intent = new Intent(fragmentActivity, PaymentActivity.class);
            intent.putExtra("IS_FROM_FREESHIP", true);
            return intent;
        }

        /**
         * Builds an intent with no flag set.
         */
        public final Intent newIntent(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "from");
            return new Intent(activity, PaymentActivity.class);
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    public void _$_clearFindViewByIdCache() {
    }

    public static final Intent createIntent(Activity activity) {
        return launcher.newIntent(activity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_payment);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        PaymentMethodsFragment.Companion companion = PaymentMethodsFragment.Companion;
        Intent intent = getIntent();
        // Runs on every create without checking the saved state; with no intent, the fragment gets
        // null arguments.
        FragmentNavigator3.removeFragment(supportFragmentManager, companion.newInstance(intent != null ? intent.getExtras() : null), R.id.fragment_container);
    }
}

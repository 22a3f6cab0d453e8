/*
 * Shows the merchant info fragment, created from this activity through its companion, in
 * fragment_container and makes it the primary navigation fragment. IntentFactory, exposed through
 * the static factory field, builds the launching intent.
 */
package lozi.loship_merchant.screens.merchant_detail;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import unnamed.FragmentNavigator3;
import unnamed.MerchantInfoFragment;

public final class MerchantInfoActivity extends BaseActivity {

    public static final IntentFactory factory = new IntentFactory((DefaultConstructorMarker)null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_referral);
        // Created on every onCreate, including after recreation, and it replaces whatever the
        // fragment manager restored into the container.
        MerchantInfoFragment info = MerchantInfoFragment.Companion.newInstance(this);
        FragmentNavigator3.replaceFragment(this.getSupportFragmentManager(), info, R.id.fragment_container);
        // Back closes first the screen the info opened over itself (categories, username).
        this.getSupportFragmentManager().beginTransaction().setPrimaryNavigationFragment(info).commit();
    }

    public void _$_clearFindViewByIdCache() {
    }

    public static final class IntentFactory {

        public final Intent createIntent(FragmentActivity from) {
            return new Intent(from, MerchantInfoActivity.class);
        }

        public IntentFactory() {
        }

        /**
         * Used by the static field and simply delegates to the no-argument constructor.
         */
        public IntentFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}

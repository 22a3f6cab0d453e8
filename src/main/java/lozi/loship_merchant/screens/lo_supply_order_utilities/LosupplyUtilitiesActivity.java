/*
 * Shows the utilities screen, whose content is an InvoiceFragment placed by FragmentNavigator3
 * into fragment_container when the activity is first created.
 */
package lozi.loship_merchant.screens.lo_supply_order_utilities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import unnamed.FragmentNavigator3;
import unnamed.InvoiceFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LosupplyUtilitiesActivity extends BaseActivity {
    /**
     * Shared launcher; newIntent builds a plain intent with no extras, and the marker constructor
     * only delegates to the no-argument one.
     */
    public static final Launcher launcher = new Launcher(null);

    public static final class Launcher {
        public Launcher() {
        }

        public final Intent newIntent(Context context) {
            return new Intent(context, LosupplyUtilitiesActivity.class);
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    public void _$_clearFindViewByIdCache() {
    }

    /**
     * Static shortcut to the launcher's newIntent.
     */
    public static final Intent createIntent(Context context) {
        return launcher.newIntent(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must provide fragment_container for the fragment added below.
        setContentView(R.layout.activity_utilities);
        // Places a new InvoiceFragment in fragment_container with no arguments, unless one is restored.
        if (bundle == null) {
            FragmentNavigator3.replaceFragment(getSupportFragmentManager(), InvoiceFragment.Companion.newInstance(), R.id.fragment_container);
        }
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {
    }
}

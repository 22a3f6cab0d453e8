/*
 * Shows the invoice list screen and tells listeners when it closes: onCreate places a new
 * InvoiceListFragment in the container, and back posts a SELECTED_INVOICE_SUCCESS event on the
 * EventBus before the activity finishes.
 */
package lozi.loship_merchant.screens.lo_supply_order_process.review_order.invoice_screen.info_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.models.events.Event;

import unnamed.EventBus;
import unnamed.FragmentNavigator3;
import unnamed.InvoiceListFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InvoiceInfoActivity extends BaseActivity {
    /**
     * Shared launcher whose newIntent builds a plain intent for this activity; the marker
     * constructor only delegates to the no-argument one.
     */
    public static final Launcher launcher = new Launcher(null);

    public static final class Launcher {
        public Launcher() {
        }

        public final Intent newIntent(Context context) {
            return new Intent(context, InvoiceInfoActivity.class);
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_invoice);
        // Only on a fresh start, so a recreated activity keeps its restored fragment.
        if (bundle == null) {
            FragmentNavigator3.replaceFragment(getSupportFragmentManager(), InvoiceListFragment.Companion.newInstance(), R.id.container);
        }
    }

    @Override
    public void onBackPressed() {
        // Posted on every back press, whether or not an invoice was chosen.
        EventBus.getInstance().post(new Event("SELECTED_INVOICE_SUCCESS"));
        super.onBackPressed();
        finish();
    }
}

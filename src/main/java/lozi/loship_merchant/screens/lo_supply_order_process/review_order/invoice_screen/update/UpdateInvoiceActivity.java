/*
 * Shows the screen that edits one invoice, whose id travels in the ID_INVOICE extra. onCreate
 * reads it and places a new UpdateInvoiceFragment for that id in the container, and back posts
 * SELECTED_INVOICE_SUCCESS on the EventBus before finishing.
 */
package lozi.loship_merchant.screens.lo_supply_order_process.review_order.invoice_screen.update;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.models.events.Event;

import unnamed.EventBus;
import unnamed.FragmentNavigator3;
import unnamed.UpdateInvoiceFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UpdateInvoiceActivity extends BaseActivity {
    public static final Launcher launcher = new Launcher(null);

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * Stores the invoice id under ID_INVOICE, the key onCreate reads back.
         */
        public final Intent newIntent(Context context, int invoiceId) {
            Intent intent = new Intent(context, UpdateInvoiceActivity.class);
            intent.putExtra("ID_INVOICE", invoiceId);
            return intent;
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    public void _$_clearFindViewByIdCache() {
    }

    /**
     * Static shortcut to the shared launcher's newIntent.
     */
    public static final Intent createIntent(Context context, int invoiceId) {
        return launcher.newIntent(context, invoiceId);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_invoice);
        if (bundle == null) {
            // Not repeated on recreation; an intent without ID_INVOICE gives id 0.
            FragmentNavigator3.replaceFragment(getSupportFragmentManager(), UpdateInvoiceFragment.Companion.newInstance(getIntent().getIntExtra("ID_INVOICE", 0)), R.id.container);
        }
    }

    @Override
    public void onBackPressed() {
        // Posted on every back press, before the default back handling and finish.
        EventBus.getInstance().post(new Event("SELECTED_INVOICE_SUCCESS"));
        super.onBackPressed();
        finish();
    }
}

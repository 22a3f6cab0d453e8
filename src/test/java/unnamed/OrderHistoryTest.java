/*
 * Opens LoSupplyOrderHistoryActivity in Robolectric against StubServer and reads the RecyclerView
 * of the OrderHistoryFragment held in fragment_container. Rows are found by their "#code" text,
 * their buttons are clicked, and the Intent taken from the activity's shadow shows which screen
 * would start and with which extras. The refusal test saves another eatery id in preferences
 * before opening the activity and expects an empty list once refreshing stops.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.screens.lo_supply_order_detail.LoSupplyOrderDetailActivity;
import lozi.loship_merchant.screens.lo_supply_order_history.activity.LoSupplyOrderHistoryActivity;
import stubserver.StubServer;

/**
 * The LoSupply order history (LoSupplyOrderHistoryActivity, OrderHistoryFragment,
 * OrderListPresenter) as the LoSupply tab and the home screen open it, against the stand-in: the
 * eatery's supply orders are listed; a row's details button opens that order's detail and a done
 * order's re-order button opens the re-order with the order; an eatery the account does not own is
 * refused and nothing is listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class OrderHistoryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        MerchantSession.signIn();
    }

    /**
     * setup() runs the activity through create, start and resume, so the fragment is attached
     * before callers look it up.
     */
    static LoSupplyOrderHistoryActivity open() {
        return Robolectric.buildActivity(LoSupplyOrderHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoSupplyOrderHistoryActivity.class)).setup().get();
    }

    static RecyclerView list(LoSupplyOrderHistoryActivity activity) {
        // The cast assumes fragment_container holds an OrderHistoryFragment; idling the main
        // looper afterwards lets pending adapter updates and layout run before the list is used.
        RecyclerView list = ((OrderHistoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).recyclerView;
        ShadowLooper.idleMainLooper();
        return list;
    }

    /**
     * Walks every adapter position. Positions with no laid-out holder give null and fail the
     * instanceof check, so they are skipped. A missing code throws AssertionError, which fails the
     * test with the code named.
     */
    static SupplyOrderViewHolder row(RecyclerView list, String code) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder instanceof SupplyOrderViewHolder && ((SupplyOrderViewHolder) holder).codeText.getText().toString().equals("#" + code)) {
                return (SupplyOrderViewHolder) holder;
            }
        }
        throw new AssertionError("no row for " + code);
    }

    @Test
    public void ordersAreListedAndOpenTheirDetailOrReorder() throws Exception {
        LoSupplyOrderHistoryActivity activity = open();
        // Waits until at least two rows exist before looking up LSP9101 and LSP9102; list() is
        // called again so the looper is idled once more.
        InvoiceScreenTest.await(() -> list(activity).getAdapter().getItemCount() >= 2);
        RecyclerView list = list(activity);
        SupplyOrderViewHolder first = row(list, "LSP9101");
        SupplyOrderViewHolder second = row(list, "LSP9102");
        // Only the LoSupply orders the eatery bought (LSP9101-9103), not its own (LS9001...).
        assertEquals(3, list.getAdapter().getItemCount());
        first.detailsButton.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoSupplyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail Intent carries the eatery id 501 and, under ORDER_ID, the order's code rather
        // than a numeric id.
        assertEquals(501, detail.getIntExtra("EATERY_ID", 0));
        assertEquals("LSP9101", detail.getStringExtra("ORDER_ID"));
        assertEquals(View.VISIBLE, second.reorderButton.getVisibility());
        second.reorderButton.performClick();
        Intent reorder = shadowOf(activity).getNextStartedActivity();
        assertTrue(reorder.getBooleanExtra("REORDER", false));
        // The re-order Intent carries the whole OrderModel as a Serializable extra, so its code
        // can be read back after the cast.
        assertEquals("LSP9102", ((OrderModel) reorder.getSerializableExtra("ORDER_MODEL")).getCode());
    }

    @Test
    public void anotherAccountsEateryIsRefusedAndListsNone() throws Exception {
        // Eatery 503 is saved, with only its id set, before the activity opens, so the screen asks
        // for that eatery's orders.
        LoshipPreferences.requireInstance().saveEatery(new Gson().fromJson("{\"id\":503}", EateryModel.class));
        LoSupplyOrderHistoryActivity activity = open();
        OrderHistoryFragment fragment = (OrderHistoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Waits for refreshing to stop rather than for a row count, because the expected count is
        // zero and gives nothing to wait for.
        InvoiceScreenTest.await(() -> !fragment.swipeRefreshLayout.isRefreshing());
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }
}

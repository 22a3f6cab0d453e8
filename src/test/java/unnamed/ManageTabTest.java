/*
 * Drives the Manage tab's screens in Robolectric against the StubServer started once for the class
 * on port 443. The report-filter test subscribes this instance to greenrobot's default EventBus
 * only around the Done tap, so the picked list holds only events posted by that tap. contractPage
 * fetches an eatery report through ApiClient2, hands it to DetailContractActivity as its
 * REPORT_MODEL extra and reads one TextView back. The order-list test waits for the adapter to
 * fill before searching, so both searches run against a loaded page.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.eatery.ReportsModel;
import lozi.loship_merchant.models.events.DataEvent;
import lozi.loship_merchant.screens.detail_contract.DetailContractActivity;
import lozi.loship_merchant.screens.order.activity.OrderActivity;
import lozi.loship_merchant.screens.report_filter.activity.ReportFilterActivity;
import stubserver.StubServer;

/**
 * The Manage tab against the stand-in server: the order list page (the eatery's finished orders;
 * a searched code too short is refused, a full one opens that order); the report filter (a day,
 * or nothing chosen); the contract page the reports open (an eatery with a contract, one without).
 */
@RunWith(RobolectricTestRunner.class)
public class ManageTabTest {
    /**
     * Runs once before any test of the class, so every test's calls reach the same server on port
     * 443.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    /**
     * Filled by onPicked while this instance is registered; JUnit builds a new instance for each
     * test method, so it starts empty in every test.
     */
    final List<DataEvent> picked = new ArrayList<>();

    /**
     * greenrobot's default ThreadMode is POSTING, so the event is delivered on the posting thread,
     * during the Done click below.
     */
    @Subscribe
    public void onPicked(DataEvent event) {
        picked.add(event);
    }

    @Test
    public void theReportFilterSendsTheDayPickedAndRefusesNone() {
        ReportFilterActivity activity = Robolectric.buildActivity(ReportFilterActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.check_day)).performClick();
        activity.findViewById(R.id.btn_done).performClick();
        assertEquals("Bạn phải chọn 1 trong 2 lựa chọn!", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());

        ((CheckBox) activity.findViewById(R.id.check_day)).performClick();
        // Registered only around the tap and unregistered in finally, so a failing tap does not
        // leave this instance subscribed to the shared default bus for later tests.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        try {
            activity.findViewById(R.id.btn_done).performClick();
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        // Exactly one event is posted; its day is today's date as DateUtils.getTodayString formats
        // it, isDay is set, and the activity finishes after sending.
        assertEquals(1, picked.size());
        assertEquals(DateUtils.getTodayString(), picked.get(0).mDay);
        assertTrue(picked.get(0).isDay);
        assertTrue(activity.isFinishing());
    }

    /**
     * Loads the report for eateryId through EateryService.getEateryReport with both other
     * arguments 0, blocking on the first emission, sets up DetailContractActivity with it and
     * returns the text of viewId. It runs under whichever account MerchantSession last signed in.
     */
    static String contractPage(int eateryId, int viewId) {
        ReportsModel report = ApiClient2.createService(EateryService.class).getEateryReport(eateryId, 0, 0).blockingFirst().getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailContractActivity.class);
        intent.putExtra("REPORT_MODEL", report);
        DetailContractActivity activity = Robolectric.buildActivity(DetailContractActivity.class, intent).setup().get();
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    @Test
    public void theContractPageShowsTheEateryContract() {
        MerchantSession.signIn();
        // Under the default sign-in, eatery 501's contract page shows the end date 01/03/2027.
        assertEquals("01/03/2027", contractPage(501, R.id.tv_end_date));
        // A second account is signed in to read eatery 503, whose discount field shows "--" in
        // place of a percentage.
        MerchantSession.signIn("0902345678", "matkhau456");
        try {
            assertEquals("--", contractPage(503, R.id.tv_percent_discount));
        } finally {
            MerchantSession.signIn();
        }
    }

    @Test
    public void theOrderListPageListsOrdersAndOpensTheOneSearched() throws Exception {
        MerchantSession.signIn();
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // Built through the companion factory and added straight to a bare FragmentActivity,
        // outside the ManageFragment pager.
        OrderListFragment page = (OrderListFragment) OrderListFragment.companion.newInstance(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Searching only starts once the adapter's first row is an OrderItem, that is, once the
        // finished orders have loaded.
        BankAccountTest.waitFor(() -> page.adapter.hasItemAt(OrderItem.class, 0), "the finished orders");

        // LS9 is too short for an order code, so the page answers with the
        // invalid_length_ordercode toast.
        page.onSearch("LS9");
        assertEquals(activity.getString(R.string.invalid_length_ordercode), ShadowToast.getTextOfLatestToast());
        page.onSearch("LS9003");
        // getNextStartedActivity pops the oldest start not yet read; that it is the OrderActivity
        // for LS9003 also shows that the short code started nothing.
        Intent opened = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("LS9003", opened.getStringExtra("code_order"));
    }
}

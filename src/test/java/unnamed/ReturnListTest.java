/*
 * Covers return requests in two ways: OrderReturnsPresenter against a recording Tab, and the
 * HomeActivity that a warehouse-manager profile gets. waitUntil drains the main looper while
 * StubServer's answers arrive. The home test saves a profile into LoshipPreferences and checks the
 * Manage tab's import link for each role. It then reads the code and time columns of the return
 * rows, taps one and applies the filter. The earlier profile is restored in finally.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.models.returns.RequestReturnModel;
import lozi.loship_merchant.screens.home.activity.HomeActivity;
import lozi.loship_merchant.screens.manage.order_return.details.RequestReturnDetailActivity;
import lozi.loship_merchant.screens.warehouse.import_.ImportDishToolActivity;
import lozi.loship_merchant.widget.ViewPagerEx;
import stubserver.StubServer;

/**
 * A warehouse manager's home: the import of its Manage tab (a LoSupply warehouse manager's only),
 * and its Return orders tab: every request of the eatery, a tapped one opens its screen, the
 * filter keeps those in progress. The tab's presenter (OrderReturnsPresenter) gives an eatery
 * without returns the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        MerchantSession.signIn();
    }

    /** Records what the presenter shows. */
    static final class Tab implements ReturnListView {
        /**
         * Ids from the latest showReturns call only; the list is cleared each time so two answers
         * never mix.
         */
        final List<Integer> shown = new ArrayList<>();
        boolean empty;
        /**
         * Counts showReturns calls so awaitAnswers can wait for the nth answer.
         */
        int answers;

        public void showReturns(boolean processingOnly, List<RequestReturnModel> returns) {
            shown.clear();
            for (RequestReturnModel r : returns) shown.add(r.getId());
            answers++;
        }
        public void updateItem(RequestReturnModel request, int position) { }
        public void showEmpty() { empty = true; }
        public void showCount2(int size) { }
        public void showList(List<RequestReturnModel> returns) { }
    }

    /**
     * Polls up to 750 times at 20 ms (about 15 seconds), idling the main looper before each check.
     * On timeout it returns and the next assertion fails.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void awaitAnswers(Tab tab, int count) throws InterruptedException {
        waitUntil(() -> tab.answers >= count);
    }

    @Test
    public void eateryWithoutReturnsIsEmpty() throws Exception {
        // Signs in as an eatery with no return requests, so the first answer is empty.
        MerchantSession.session("0901234567", "matkhau123", "Cà Phê Cô Lan");
        Tab tab = new Tab();
        new OrderReturnsPresenter(tab).refresh();
        awaitAnswers(tab, 1);
        // The empty result reaches the view both as an empty showReturns and as showEmpty.
        assertEquals(List.of(), tab.shown);
        assertTrue(tab.empty);
    }

    @Test
    public void warehouseManagerHomeImportsAndItsReturnTabOpensARequest() throws Exception {
        LoshipPreferences prefs = LoshipPreferences.requireInstance();
        // Kept so the finally block can put it back whatever happens below.
        ProfileModel before = prefs.getProfileModel();
        // What the sign-in stores for a warehouse manager.
        prefs.saveProfileModel(new Gson().fromJson("{\"id\":1001,\"roles\":[\"losupply_warehouse_manager\"]}", ProfileModel.class));
        try {
            org.robolectric.android.controller.ActivityController<HomeActivity> shown = Robolectric.buildActivity(HomeActivity.class).setup();
            HomeActivity home = shown.get();
            ViewPagerEx pager = home.findViewById(R.id.viewPager);
            // Three pages: the Manage tab is at index 1 and the return list at index 2.
            assertEquals(3, pager.getAdapter().getCount());
            pager.setCurrentItem(1);
            TextView importText = home.findViewById(R.id.tvDone);
            assertEquals(home.getString(R.string.import_warehouse), importText.getText().toString());
            importText.performClick();
            assertEquals(ImportDishToolActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

            RecyclerView rows = ((FragmentListPagerAdapter) pager.getAdapter()).fragments.get(2).requireView().findViewById(R.id.recycler_view);
            // Waits until both requests are bound before reading the columns.
            waitUntil(() -> ReturnsTest.column(rows, R.id.tvCode).size() == 2);
            assertEquals(List.of("RT951", "RT952"), ReturnsTest.column(rows, R.id.tvCode));
            // Each request's time reads as the app shows times.
            assertEquals(List.of(DateUtils.formatDateTime("2026-12-16T08:00:00.000Z"), DateUtils.formatDateTime("2026-12-10T08:00:00.000Z")),
                    ReturnsTest.column(rows, R.id.tvCreatedAt));
            // Clicks the row whose code is RT952; rows without a tvCode view are skipped by the
            // null check.
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView code = rows.getChildAt(i).findViewById(R.id.tvCode);
                if (code != null && code.getText().toString().equals("RT952")) rows.getChildAt(i).performClick();
            }
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(RequestReturnDetailActivity.class.getName(), next.getComponent().getClassName());
            // The extra carries the request id 952, not its code RT952.
            assertEquals(952, next.getIntExtra("REQUEST_RETURN_ORDER_CODE", 0));
            // Checking the filter keeps those in progress.
            rows.findViewById(R.id.cbFilter).performClick();
            waitUntil(() -> ReturnsTest.column(rows, R.id.tvCode).size() == 1);
            assertEquals(List.of("RT951"), ReturnsTest.column(rows, R.id.tvCode));

            // A LoX warehouse manager has no import there.
            prefs.saveProfileModel(new Gson().fromJson("{\"id\":1001,\"roles\":[\"lox_warehouse_manager\"]}", ProfileModel.class));
            org.robolectric.android.controller.ActivityController<HomeActivity> loxShown = Robolectric.buildActivity(HomeActivity.class).setup();
            HomeActivity lox = loxShown.get();
            ((ViewPagerEx) lox.findViewById(R.id.viewPager)).setCurrentItem(1);
            // With the LoX role, the import view is hidden on the Manage tab.
            assertEquals(android.view.View.GONE, lox.findViewById(R.id.tvDone).getVisibility());
            // Signing out closes the screens: their late answers are dropped.
            shown.pause().stop().destroy();
            loxShown.pause().stop().destroy();
        } finally {
            // Restores the earlier profile even if an assertion fails, so later tests start with
            // it.
            prefs.saveProfileModel(before);
        }
    }
}

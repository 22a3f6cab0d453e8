package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.manage.reports.analytics.AnalyticsActivity;
import stubserver.StubServer;

/**
 * Reports → analytics (AnalyticsActivity, the dishes' page): the dishes of the eatery's done orders
 * in the month or on the day picked, counted by the stand-in server; a day without sales shows none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class DishReportTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    static int shown(DishReportFragment page) {
        int n = 0;
        while (page.adapter.hasItemAt(DishListItem.class, n)) n++;
        return n;
    }

    /** The text of the dish row's column, as the list draws it (filter, title and header come first). */
    static String firstDishColumn(DishReportFragment page, int id) {
        RecyclerView list = page.recyclerView;
        ShadowLooper.idleMainLooper();
        return ((TextView) list.getLayoutManager().findViewByPosition(3).findViewById(id)).getText().toString();
    }

    @Test
    public void theMonthAndTheDayPickedListTheirDishes() throws Exception {
        MerchantSession.signIn();
        AnalyticsActivity activity = Robolectric.buildActivity(AnalyticsActivity.class).setup().get();
        DishReportFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DishReportFragment) page = (DishReportFragment) f;
        }
        DishReportPresenterImpl presenter = (DishReportPresenterImpl) page.presenter;
        DishReportFragment dishes = page;
        // The opening load (this month) answers first, so a later pick's answer is the one shown.
        BankAccountTest.waitFor(() -> !dishes.swipeRefreshLayout.isRefreshing(), "the opening load");

        DishReportFragment.onMonthSelected(dishes, 11, 2026); // December, zero-based as the picker gives it
        // The opening load already shows December's dish: wait for the pick's own answer too.
        BankAccountTest.waitFor(() -> !dishes.swipeRefreshLayout.isRefreshing() && shown(dishes) == 1, "December's dish");
        assertEquals("Trà đá", firstDishColumn(dishes, R.id.tvDishColumnName));
        assertEquals("2", firstDishColumn(dishes, R.id.tvDishColumnFirst));
        assertTrue(firstDishColumn(dishes, R.id.tvDishColumnLast).startsWith("10"));
        assertTrue(!presenter.byDay);

        // The 15th (no dish) before the 16th (one), so each answer is told from the one before it.
        DishReportFragment.onDateSelected(dishes, null, 2026, 11, 15);
        BankAccountTest.waitFor(() -> shown(dishes) == 0, "no dish on the 15th");

        DishReportFragment.onDateSelected(dishes, null, 2026, 11, 16);
        BankAccountTest.waitFor(() -> presenter.byDay && "16/12/2026".equals(presenter.label), "the day picked");
        BankAccountTest.waitFor(() -> shown(dishes) == 1, "the 16th's dish");
    }
}

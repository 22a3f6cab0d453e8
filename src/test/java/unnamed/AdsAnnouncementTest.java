/*
 * Tests AnnouncementHistoryPresenter against a recording AdsPackageMenuView. The presenter loads
 * the eatery's announcements from StubServer asynchronously; Screen logs each view call by name
 * and keeps the last rows given to updateItems and the last sort. await polls the log until a call
 * has appeared a given number of times, so a reload is detected by a count of 2. The one test
 * covers the first load, the oldest-first reload, and a pick written back into the advertisement.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.quote.QuoteItem;
import stubserver.StubServer;

/** Picking the announcement an ads package shows, from the eatery's announcement history on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsAnnouncementTest {

    /** Records what AnnouncementHistoryPresenter shows. */
    static class Screen implements AdsPackageMenuView {
        /**
         * Calls are logged as strings, with any flag or position appended, so tests match them by
         * equality or contains.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Replaced on each updateItems; appendItems is only logged, so this holds the last full
         * list.
         */
        List<QuoteItemRow> rows;
        String sort;

        public void showProgress() { calls.add("showProgress"); }
        public void hideProgress() { calls.add("hideProgress"); }
        public void showPickerSheet(boolean enabled) { calls.add("showPickerSheet " + enabled); }
        public void onSortSelected(String sort) { this.sort = sort; }
        public void updateItems(List<QuoteItemRow> items) { calls.add("updateItems"); rows = items; }
        public void appendItems(List<QuoteItemRow> items) { calls.add("appendItems"); }
        public void onItemClicked(int position, QuoteItemRow item) { calls.add("onItemClicked " + position); }
        public void navigateToReviewOrder() { calls.add("navigateToReviewOrder"); }
        public void showNotSelectedError() { calls.add("showNotSelectedError"); }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        // The app class here is the plain Application, so the resource helper, preferences
        // singleton and API client are set up by hand before sign-in.
        ResourceUtils2.init(RuntimeEnvironment.getApplication());
        LoshipPreferences.getInstance(RuntimeEnvironment.getApplication());
        ApiClient2.init();
        MerchantSession.signIn();
    }

    private static void await(Screen screen, String call, int times) throws InterruptedException {
        // Counts exact matches of the call name; stops after 200 rounds of 25 ms even if the count
        // is not reached.
        for (int i = 0; i < 200 && screen.calls.stream().filter(call::equals).count() < times; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    private static int id(QuoteItemRow row) {
        return row.quote.getId();
    }

    @Test
    public void theHistoryMarksThePackagesAnnouncementAndAnotherPickIsSaved() throws Exception {
        AdvertisementModel ads = new Gson().fromJson("{\"id\":1}", AdvertisementModel.class);
        ads.setAnnouncement(new Gson().fromJson("{\"id\":8801}", QuoteItem.class));
        Screen screen = new Screen();
        AnnouncementHistoryPresenter presenter = new AnnouncementHistoryPresenter(screen);

        // The package's own announcement, 8801, comes first and is the only row marked selected.
        presenter.showAdvertisement(ads);
        await(screen, "updateItems", 1);
        assertEquals(2, screen.rows.size());
        assertEquals(8801, id(screen.rows.get(0)));
        assertTrue(screen.rows.get(0).quote.isSelected());
        assertFalse(screen.rows.get(1).quote.isSelected());

        // Oldest first, then a pick of the other one: the previous row is redrawn unselected.
        presenter.showLoading();
        // After showLoading a second updateItems arrives with sort oldest, and 8801 moves to the
        // second row.
        await(screen, "updateItems", 2);
        assertEquals("oldest", screen.sort);
        assertEquals(8801, id(screen.rows.get(1)));
        QuoteItem older = screen.rows.get(0).quote;
        // The reported position 1 is 8801's row, the one redrawn; the picked announcement is at
        // position 0.
        presenter.selectAnnouncement(older);
        assertTrue(screen.calls.contains("onItemClicked 1"));
        // showEmptyState then stores the picked quote as the advertisement's announcement and
        // navigates to the review order.
        presenter.showEmptyState();
        assertEquals(older.getId(), ads.getAnnouncement().getId());
        assertTrue(screen.calls.contains("navigateToReviewOrder"));
    }
}

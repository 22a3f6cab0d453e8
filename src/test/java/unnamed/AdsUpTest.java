package unnamed;

import static org.junit.Assert.assertEquals;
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

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.ads.ActionType;
import lozi.loship_merchant.models.ads.AdvertisementModel;
import lozi.loship_merchant.models.quote.QuoteItem;
import stubserver.StubServer;

/** AdsUp: the merchant's sections to push up, a push that spends up turns, one refused for want of turns, and the up history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsUpTest {

    /** Records what AdsUpPresenter3 shows. */
    static class Screen implements QuoteView2 {
        final List<String> calls = new ArrayList<>();
        final List<Integer> turns = new ArrayList<>();
        List<AdsUpActionRecycleItem> items;
        String errorMessage;
        boolean errorReloads;

        public void showItems(List<AdsUpActionRecycleItem> items) { calls.add("showItems"); this.items = items; }
        public void showErrorDialog(String title, String message, boolean reload) { calls.add("showErrorDialog"); errorMessage = message; errorReloads = reload; }
        public void showAdditionalItems(List<AdsUpActionRecycleItem> items) { calls.add("showAdditionalItems"); }
        public void showLoading() { calls.add("showLoading"); }
        public void showProgressDialog() { calls.add("showProgressDialog"); }
        public void hideProgressDialog() { calls.add("hideProgressDialog"); }
        public void showProgress(int left) { calls.add("showProgress"); turns.add(left); }
        public void hideLoading() { calls.add("hideLoading"); }
        public void showQuoteDetail(QuoteItem quoteItem) { calls.add("showQuoteDetail"); }
        public void showMessage(String title, String message) { calls.add("showMessage"); }
        public void showEmptyState() { calls.add("showEmptyState"); }
        public void hideEmptyState() { calls.add("hideEmptyState"); }
        public void showAdvertisement(AdvertisementModel advertisement) { calls.add("showAdvertisement"); }
        public void hideAdvertisement() { calls.add("hideAdvertisement"); }
    }

    /** Records what AdsUpHistoryPresenter shows. */
    static class HistoryScreen implements QuoteView {
        final List<String> calls = new ArrayList<>();
        List<AdsUpHistoryItem> rows;
        int count = -1;

        public void showAnnouncements(List<AdsUpHistoryItem> items) { calls.add("showAnnouncements"); rows = items; }
        public void showEmpty() { calls.add("showEmpty"); }
        public void showAnnouncement(QuoteItem item) { calls.add("showAnnouncement"); }
        public void showMoreAnnouncements(List<AdsUpHistoryItem> items) { calls.add("showMoreAnnouncements"); }
        public void showCount(int count) { calls.add("showCount"); this.count = count; }
        public void showAdvertisement(AdvertisementModel advertisement) { calls.add("showAdvertisement"); }
        public void showError(String message) { calls.add("showError"); }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        ResourceUtils2.init(RuntimeEnvironment.getApplication());
        LoshipPreferences.getInstance(RuntimeEnvironment.getApplication());
        ApiClient2.init();
        MerchantSession.signIn();
    }

    private static void await(Screen screen, String call, int times) throws InterruptedException {
        for (int i = 0; i < 200 && screen.calls.stream().filter(call::equals).count() < times; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void useEatery(int id) {
        LoshipPreferences.requireInstance().saveEatery(new Gson().fromJson("{\"id\":" + id + "}", EateryModel.class));
    }

    @Test
    public void pushingASectionUpSpendsItsTurnsAndTellsTheMerchant() throws Exception {
        useEatery(501);
        Screen screen = new Screen();
        AdsUpPresenter3 presenter = new AdsUpPresenter3(screen);
        presenter.load();
        await(screen, "showItems", 1);
        await(screen, "showProgress", 1);
        assertEquals(3, screen.items.size());
        assertEquals("Món ngon gần bạn", screen.items.get(1).getSection().getName());
        int before = screen.turns.get(0);

        // A tap on the dish row pushes it up: it costs that section's 2 turns.
        AdsUpActionRecycleItem dishRow = screen.items.get(1);
        dishRow.getOnClickListener().invoke(dishRow.getSection());
        await(screen, "showMessage", 1);
        await(screen, "showProgress", 2);
        assertEquals(before - 2, (int) screen.turns.get(screen.turns.size() - 1));
        assertTrue(screen.calls.contains("hideAdvertisement"));
    }

    @Test
    public void aPushWithTooFewTurnsIsRefusedWithTheNotEnoughMessage() throws Exception {
        useEatery(502);
        Screen screen = new Screen();
        AdsUpPresenter3 presenter = new AdsUpPresenter3(screen);
        presenter.load();
        await(screen, "showItems", 1);
        AdsUpActionRecycleItem row = screen.items.get(0);
        row.getOnClickListener().invoke(row.getSection());
        await(screen, "showErrorDialog", 1);
        assertEquals(ResourceUtils2.getString(R.string.error_not_enough_up), screen.errorMessage);
        assertTrue(screen.errorReloads);
        assertTrue(screen.calls.stream().noneMatch("showMessage"::equals));
    }

    @Test
    public void theUpHistoryShowsTheWalletAndItsEntriesNewestFirst() throws Exception {
        useEatery(502);
        HistoryScreen screen = new HistoryScreen();
        AdsUpHistoryPresenter presenter = new AdsUpHistoryPresenter(screen);
        // The history screen's first load: the wallet's turns, then the entries in the chosen sort.
        presenter.showError();
        for (int i = 0; i < 200 && screen.rows == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, screen.count);
        assertEquals(2, screen.rows.size());
        assertEquals(ActionType.USE_UP_TURN, screen.rows.get(0).section.getAction());
        assertEquals(-2, screen.rows.get(0).section.getUpTurnCountChange());
        assertEquals(ActionType.PURCHASE_UP_PACKAGE, screen.rows.get(1).section.getAction());
    }
}

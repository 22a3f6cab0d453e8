/*
 * Tests QuoteHistoryPresenter in two ways: directly through a Screen that records each view call
 * by name, and through the real activities reached from MerchantQuoteActivity's history link.
 * Answers from StubServer arrive asynchronously, so await polls the main looper until a named call
 * has been seen often enough. The sort test compares the id order of the newest-first list with
 * the reversed oldest-first list. The delete test posts DELETE_MERCHANT_QUOTE_SUCCESS events on
 * EventBus and expects rows to go one at a time and finish to come exactly once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.events.ValueEvent;
import lozi.loship_merchant.models.quote.QuoteItem;
import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.merchant_quote.MerchantQuoteActivity;
import lozi.loship_merchant.screens.merchant_quote.history.QuoteHistoryActivity;
import stubserver.StubServer;

/** Quote history: the eatery's quotes newest or oldest first from the stand-in, and a deleted quote leaving the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuoteHistoryTest {

    /** Records what QuoteHistoryPresenter shows. */
    static class Screen implements QuoteHistoryView {
        /**
         * View call names in arrival order; await counts entries here, so two setItems calls are
         * told apart by their count.
         */
        final List<String> calls = new ArrayList<>();
        List<QuoteHistoryItem> rows;
        String sort;

        /**
         * Copies the given list so rows belongs to the Screen, and addItems, updateItem and
         * removeItemAt then change it in place.
         */
        public void setItems(List<QuoteHistoryItem> items) { calls.add("setItems"); rows = new ArrayList<>(items); }
        public void addItems(List<QuoteHistoryItem> items) { calls.add("addItems"); rows.addAll(items); }
        public void updateItem(int position, QuoteHistoryItem item) { calls.add("updateItem"); rows.set(position, item); }
        public void removeItemAt(int position) { calls.add("removeItemAt"); rows.remove(position); }
        /**
         * Not recorded in calls, so await cannot wait on it; the test reads sort only after
         * setItems has been seen.
         */
        public void setSortOrder(String sortOrder) { sort = sortOrder; }
        public void openQuote(QuoteItem quote) { calls.add("openQuote"); }
        public void finish() { calls.add("finish"); }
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

    /**
     * Polls up to 200 times, 25 ms apart (about 5 seconds), idling the main looper each time,
     * until call appears at least times times. On timeout it returns quietly and the following
     * assertion reports the failure; for example, await(screen, "setItems", 2) after sortByOldest
     * skips past the first reload's setItems.
     */
    private static void await(Screen screen, String call, int times) throws InterruptedException {
        for (int i = 0; i < 200 && screen.calls.stream().filter(call::equals).count() < times; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void theHistoryListsTheQuotesNewestFirstAndOldestFirstOnRequest() throws Exception {
        Screen screen = new Screen();
        QuoteHistoryPresenter presenter = new QuoteHistoryPresenter(screen);
        presenter.reload();
        await(screen, "setItems", 1);
        // The first load is newest first before any sort is requested.
        assertEquals("newest", screen.sort);
        assertTrue(screen.rows.size() >= 2);
        List<Integer> newest = new ArrayList<>();
        for (QuoteHistoryItem row : screen.rows) newest.add(row.quote.getId());

        presenter.sortByOldest();
        await(screen, "setItems", 2);
        List<Integer> oldest = new ArrayList<>();
        for (QuoteHistoryItem row : screen.rows) oldest.add(row.quote.getId());
        // Reversing the oldest-first ids must give the newest-first ids, e.g. oldest [1, 2, 3]
        // reversed is [3, 2, 1], matching newest [3, 2, 1].
        java.util.Collections.reverse(oldest);
        assertEquals(newest, oldest);

        // A tap on a row opens that quote.
        screen.rows.get(0).onItemClick.invoke(screen.rows.get(0).quote);
        assertTrue(screen.calls.contains("openQuote"));
    }

    @Test
    public void aDeletedQuoteLeavesTheListAndAnEmptiedListClosesTheScreen() throws Exception {
        Screen screen = new Screen();
        QuoteHistoryPresenter presenter = new QuoteHistoryPresenter(screen);
        // Subscribing before reload ensures the delete events posted below reach the presenter.
        presenter.subscribeEvents();
        presenter.reload();
        await(screen, "setItems", 1);
        int count = screen.rows.size();
        // An unknown id changes nothing.
        EventBus.getInstance().post(new ValueEvent<>("DELETE_MERCHANT_QUOTE_SUCCESS", -1));
        ShadowLooper.idleMainLooper();
        assertEquals(count, screen.rows.size());
        for (int i = 0; i < count; i++) {
            // Always deletes the current first row's id because each delete shifts the rest up;
            // after count posts the list is empty.
            EventBus.getInstance().post(new ValueEvent<>("DELETE_MERCHANT_QUOTE_SUCCESS", screen.rows.get(0).quote.getId()));
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, screen.rows.size());
        // finish comes once, when the last row goes, not once per delete.
        assertEquals(1, screen.calls.stream().filter("finish"::equals).count());
    }

    /**
     * The history as the quote editor's history link opens it: each quote's row opens that quote's
     * detail, and back returns to the list.
     */
    @Test
    public void theEditorsHistoryLinkListsTheQuotesAndEachRowOpensItsDetail() throws Exception {
        // A plain activity serves as the caller passed to the editor's intent factory.
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MerchantQuoteActivity editor = Robolectric.buildActivity(MerchantQuoteActivity.class, MerchantQuoteActivity.factory.createIntent(null, from)).setup().get();
        PromotionCentreTest.await(editor, PostQuoteFragment.class).getView().findViewById(R.id.tv_history).performClick();
        // The history link starts an activity, so its intent is rebuilt here as a
        // QuoteHistoryActivity.
        android.content.Intent started = shadowOf(editor).getNextStartedActivity();
        QuoteHistoryActivity history = Robolectric.buildActivity(QuoteHistoryActivity.class, started).setup().get();
        QuoteHistoryFragment list = PromotionCentreTest.await(history, QuoteHistoryFragment.class);
        BankAccountTest.waitFor(() -> MerchantAdsTest.items(list, QuoteHistoryItem.class).size() >= 2, "the quotes");
        ShadowLooper.idleMainLooper();
        // The selected sort option's background fill must differ from the other option's.
        assertTrue("the picked order shows", MenuToolTest.fill(list.getView().findViewById(R.id.newest_option).getBackground())
                != MenuToolTest.fill(list.getView().findViewById(R.id.oldest_option).getBackground()));
        // Opens the first two rows in turn, returning to the list after each.
        for (int i = 0; i < 2; i++) {
            QuoteHistoryItem row = MerchantAdsTest.items(list, QuoteHistoryItem.class).get(i);
            MerchantAdsTest.view(list, row).performClick();
            QuoteDetailFragment detail = PromotionCentreTest.await(history, QuoteDetailFragment.class);
            assertEquals(row.quote.getId(), detail.getQuote().getId());
            // Its bar, titled, above the quote's text; its back arrow closes it.
            android.widget.TextView title = detail.getView().findViewById(R.id.tvTitle);
            android.view.View text = MerchantAdsTest.view(detail, MerchantAdsTest.items(detail, QuoteDetailItem.class).get(0)).findViewById(R.id.content_view);
            assertTrue(title.isShown() && "Chi tiết bài đăng".equals(title.getText().toString()));
            android.view.View bar = detail.getView().findViewById(R.id.action_bar);
            int[] barAt = new int[2], textAt = new int[2];
            bar.getLocationOnScreen(barAt);
            text.getLocationOnScreen(textAt);
            // The bar's bottom edge must be at or above the text's top on screen, so the text sits
            // below the bar and not under it.
            assertTrue(text.isShown() && barAt[1] + bar.getHeight() <= textAt[1]);
            MenuToolTest.tap(detail.getView().findViewById(R.id.icBack));
            // Waits for the list fragment to come back before the next row is tapped.
            PromotionCentreTest.await(history, QuoteHistoryFragment.class);
        }
    }
}

/*
 * A Robolectric test of OwnedEateriesPresenter against a stub server, using a Switcher view that
 * keeps the listed eateries, the chosen eatery and an empty flag. MerchantSession.signIn(phone,
 * password) logs in through the API only: first as an account without eateries, then as one with
 * two. The second eatery of that account is picked and must be kept in LoshipPreferences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.EateryModel;
import lozi.loship_merchant.models.eatery.EateryShortModel;
import stubserver.StubServer;

/**
 * The merchant switcher's presenter (OwnedEateriesPresenter) against the stand-in: the signed-in
 * account's eateries are listed, the one picked is loaded and kept as the session's eatery; an
 * account without eateries gets the empty state (one test: the app signs in once per process).
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantSwitcherTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    static final class Switcher implements EateryListView {
        List<EateryShortModel> listed;
        EateryModel chosen;
        boolean empty;

        /**
         * listed stays null until showSearchResults creates it; showEateries then adds to that
         * list.
         */
        public void showEateries(List<EateryShortModel> eateries) { listed.addAll(eateries); }
        public void showEateryCount(int count) { }
        public void showSearchResults(List<EateryShortModel> eateries) { listed = new ArrayList<>(eateries); }
        public void showLoadMore() { }
        public void showEmptyState() { empty = true; }
        public void showEatery(EateryModel eatery) { chosen = eatery; }
    }

    /**
     * Runs up to 250 rounds of idling the main looper and sleeping 20 ms, then asserts the
     * condition.
     */
    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listsTheAccountsEateriesAndKeepsThePick() throws Exception {
        // An account without eateries gets the empty state.
        MerchantSession.signIn("0903456789", "matkhau789");
        Switcher none = new Switcher();
        new OwnedEateriesPresenter(none).loadEateries();
        waitUntil(() -> none.empty);
        // Null shows that the presenter never called showSearchResults for the empty account.
        assertEquals(null, none.listed);

        MerchantSession.signIn("0901234567", "matkhau123");
        Switcher switcher = new Switcher();
        OwnedEateriesPresenter presenter = new OwnedEateriesPresenter(switcher);
        presenter.loadEateries();
        waitUntil(() -> switcher.listed != null);
        assertEquals(2, switcher.listed.size());
        EateryShortModel second = switcher.listed.get(1);
        assertEquals("Cà Phê Cô Lan", second.getName());

        // The chosen eatery comes back to the view as an EateryModel that should have id 502.
        presenter.updateEatery(second, false);
        waitUntil(() -> switcher.chosen != null);
        assertEquals(502, switcher.chosen.getId());
        // The pick must reach both the view and the session's stored eatery.
        assertEquals(502, LoshipPreferences.requireInstance().getEatery().getId());
    }
}

/*
 * Each test reads a LoSupply order from StubServer, sometimes edits its lines in memory, and hands
 * it to OrderDetailPresenter2.loadOrder. A recording Screen that implements OrderReorderView
 * receives the result. The reorder helper waits for the first recorded call, and each test checks
 * that exactly one call came, along with the supplier id or the names it carried.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.OrderModel;
import stubserver.StubServer;

/**
 * Re-ordering a LoSupply order through the order screen's presenter (OrderDetailPresenter2) and
 * OrderUseCase against the stand-in catalogue: an order whose lines are all still sold opens the
 * checkout for its supplier; lines no longer sold are named (at most five); an order with none
 * left says so.
 */
@RunWith(RobolectricTestRunner.class)
public class LoSupplyReorderTest {

    /** Records what the presenter shows. */
    static class Screen implements OrderReorderView {
        /**
         * Names of the view methods called, in order; the reorder helper stops waiting once this
         * list is no longer empty.
         */
        final List<String> calls = new ArrayList<>();
        String names;
        int eateryId;

        public void showReviewOrder(int eateryId) { calls.add("showReviewOrder"); this.eateryId = eateryId; }
        /**
         * Only the names are kept; the eatery id passed here is not recorded.
         */
        public void showDishNotExistDialog(String names, int eateryId) { calls.add("showDishNotExistDialog"); this.names = names; }
        public void showAllDishNotExistDialog(String names) { calls.add("showAllDishNotExistDialog"); this.names = names; }
        public void reloadWithOrderId(String orderId) { calls.add("reloadWithOrderId"); }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        MerchantSession.signIn();
    }

    private static OrderModel order(String code) {
        return ApiClient2.createService(MerchantOrderApi.class).getSupplyOrderByCode(501, code).blockingFirst().getData();
    }

    /**
     * Waits up to 200 × 25 ms for any call and returns the screen even if none came, so a timeout
     * only shows as a failed assertion.
     */
    private static Screen reorder(OrderModel order) throws InterruptedException {
        Screen screen = new Screen();
        new OrderDetailPresenter2(screen).loadOrder(order);
        for (int i = 0; i < 200 && screen.calls.isEmpty(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return screen;
    }

    @Test
    public void orderStillSoldOpensTheCheckout() throws Exception {
        // LSP9103 was bought from supplier 900, whose checkout opens.
        Screen screen = reorder(order("LSP9103"));
        // Exactly one call, with supplier id 900 rather than the eatery id 501 used to read the
        // order.
        assertEquals(List.of("showReviewOrder"), screen.calls);
        assertEquals(900, screen.eateryId);
    }

    @Test
    public void linesNoLongerSoldAreNamedAtMostFive() throws Exception {
        OrderModel order = order("LSP9102");
        // Each pass fetches LSP9101 anew, so each added line is its own object; dish ids run 9900
        // to 9905 and names Món 0 to Món 5.
        for (int i = 0; i < 6; i++) {
            OrderModel gone = order("LSP9101");
            gone.getLines().get(0).setDishId(9900 + i);
            gone.getLines().get(0).setName("Món " + i);
            order.getLines().add(gone.getLines().get(0));
        }
        Screen screen = reorder(order);
        assertEquals(List.of("showDishNotExistDialog"), screen.calls);
        // Six lines are gone but only five are named: each name is written "- name," with "\n "
        // between them, and Món 5 is replaced by "...".
        assertEquals("- Món 0,\n - Món 1,\n - Món 2,\n - Món 3,\n - Món 4,...", screen.names);
    }

    @Test
    public void orderWithNothingLeftSaysSo() throws Exception {
        OrderModel order = order("LSP9102");
        // Pointing the order's line at dish id 9999 leaves it with no line still sold.
        order.getLines().get(0).setDishId(9999);
        Screen screen = reorder(order);
        assertEquals(List.of("showAllDishNotExistDialog"), screen.calls);
        // Only the start of the names is checked: it must begin with the first line's name.
        assertTrue(screen.names.startsWith("Hộp giấy 500 ml"));
    }
}

/*
 * OrderDetailPresenter3 is driven directly with a recording Screen in place of a real view. Each
 * Screen method appends its own name to calls, and a few also keep their argument. Each test calls
 * loadOrderDetail or showErrorMessage, waits until a given call name is recorded, then asserts on
 * the names and stored values. Server state carries across calls within a test. After a cancel,
 * the order is read back through MerchantOrderApi, and a second cancel on the same order is
 * expected to end in showEmptyState.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.EstimateOrderFee;
import lozi.loship_merchant.models.OrderDetailModel;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.PromotionModel;
import lozi.loship_merchant.models.ads.ShipperModel;
import lozi.loship_merchant.models.defination.OrderStatus;
import lozi.ship.model.ExtraFeesModel;
import stubserver.StubServer;

/**
 * The LoSupply order detail job through its presenter (OrderDetailPresenter3) against the
 * stand-in server: an order is read by its code and laid out row by row, a cancellable order is
 * cancelled once, and an unknown code shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LoSupplyOrderDetailTest {

    /** Records what the presenter shows. */
    static class Screen implements OrderView2 {
        /**
         * Names are appended in call order; tests clear the list between steps so later checks see
         * only what the next action caused.
         */
        final List<String> calls = new ArrayList<>();
        OrderModel header;
        double total;
        /**
         * Boxed so that null means setCancelable was never called; assertTrue on a null value
         * throws while unboxing instead of passing.
         */
        Boolean cancelable;

        public void showOrderHeader(OrderModel order) { calls.add("showOrderHeader"); header = order; }
        public void showOrderStatus(OrderModel order) { calls.add("showOrderStatus"); }
        public void showOrderActions(OrderModel order) { calls.add("showOrderActions"); }
        public void showOrderTime(OrderModel order) { calls.add("showOrderTime"); }
        public void showOrderDetail(OrderDetailModel order) { calls.add("showOrderDetail"); }
        public void showOrderItems(OrderModel order) { calls.add("showOrderItems"); }
        public void showExtraFees(List<ExtraFeesModel> fees) { calls.add("showExtraFees"); }
        public void showPromotion(PromotionModel promotion, double total) { calls.add("showPromotion"); }
        public void showFeeBreakdown(double a, double b, double c) { calls.add("showFeeBreakdown"); }
        public void showDistance(double d) { calls.add("showDistance"); }
        public void showTotal(double total) { calls.add("showTotal"); this.total = total; }
        public void showCount2(int position) { calls.add("showCount2"); }
        public void showEstimate(EstimateOrderFee fee) { calls.add("showEstimate"); }
        public void showOrderNotes(OrderModel order) { calls.add("showOrderNotes"); }
        public void assignShipper(OrderModel order, ShipperModel shipper) { calls.add("assignShipper"); }
        public void showProgress(int position) { calls.add("showProgress"); }
        public void setCancelable(boolean flag) { calls.add("setCancelable"); cancelable = flag; }
        public void showEmptyState() { calls.add("showEmptyState"); }
        public void showEmptyOrders() { calls.add("showEmptyOrders"); }
        public void showMessage(String title, String description) { calls.add("showMessage"); }
        public void showRetry() { calls.add("showRetry"); }
        public void showLoading() { calls.add("showLoading"); }
        public void hideLoading() { calls.add("hideLoading"); }
        public void hideProgress() { calls.add("hideProgress"); }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        MerchantSession.signIn();
    }

    /**
     * Gives up silently after 200 × 25 ms; a timeout only shows as a failed assertion afterwards.
     */
    private static void await(Screen screen, String call) throws InterruptedException {
        for (int i = 0; i < 200 && !screen.calls.contains(call); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    private static OrderDetailModel read(String code) {
        // blockingFirst waits for the first response on the calling thread, so the server's
        // current state is read without going through the presenter.
        return ApiClient2.createService(MerchantOrderApi.class).getSupplyOrderByCode(501, code).blockingFirst().getData();
    }

    @Test
    public void orderIsLaidOutThenCancelledOnce() throws Exception {
        Screen screen = new Screen();
        OrderDetailPresenter3 presenter = new OrderDetailPresenter3(screen);
        presenter.loadOrderDetail(501, "LSP9101");
        // The checks below assume the header, setCancelable and showEstimate are already recorded
        // by the time showTotal is.
        await(screen, "showTotal");

        assertEquals("LSP9101", screen.header.getCode());
        assertEquals(470000, screen.total, 0.1);
        assertTrue(screen.cancelable);
        assertTrue(screen.calls.contains("showEstimate"));

        screen.calls.clear();
        // Called with the order's code, showErrorMessage is what the test expects to cancel
        // LSP9101; the server status is checked as CANCEL afterwards.
        presenter.showErrorMessage("LSP9101");
        await(screen, "hideProgress");
        // Both waits are needed: the assertions that follow rely on calls made after the cancel,
        // up to showOrderNotes.
        await(screen, "showOrderNotes");
        assertTrue(screen.calls.contains("showOrderStatus"));
        assertEquals(OrderStatus.CANCEL, read("LSP9101").getStatus());

        // A second cancel is refused: the screen shows its error.
        screen.calls.clear();
        // The order is already cancelled by now, so the test expects showEmptyState and no fresh
        // showOrderStatus.
        presenter.showErrorMessage("LSP9101");
        await(screen, "showEmptyState");
        assertTrue(screen.calls.contains("showEmptyState"));
        assertFalse(screen.calls.contains("showOrderStatus"));
    }

    @Test
    public void doneOrderShowsItsNotesAndCannotBeCancelled() throws Exception {
        Screen screen = new Screen();
        new OrderDetailPresenter3(screen).loadOrderDetail(501, "LSP9102");
        await(screen, "showTotal");

        assertEquals(155000, screen.total, 0.1);
        // Comparing with false boxes it to Boolean.FALSE, so a never-set null cancelable fails
        // here too.
        assertEquals(false, screen.cancelable);
        assertTrue(screen.calls.contains("showOrderNotes"));
    }

    @Test
    public void unknownCodeShowsNoOrder() throws Exception {
        Screen screen = new Screen();
        new OrderDetailPresenter3(screen).loadOrderDetail(501, "LSP0000");
        // With no order to show, hideProgress is the call waited for; the header must never have
        // been shown.
        await(screen, "hideProgress");

        assertTrue(screen.calls.contains("hideLoading"));
        assertFalse(screen.calls.contains("showOrderHeader"));
    }
}

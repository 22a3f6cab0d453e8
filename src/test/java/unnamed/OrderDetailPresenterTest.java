/*
 * Drives OrderDetailPresenter against StubServer, using a recording Screen as its view. Each view
 * method the presenter calls appends its own name to Screen.calls, and some also keep the order,
 * report list or toast they were given. Because the presenter's results arrive through the main
 * looper, each test calls await for a named call before it asserts. StubServer starts once for the
 * class; preferences, resources, the API client and the session are set up again before every
 * test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.LineModel;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.defination.OrderReportStatus;
import lozi.loship_merchant.models.defination.OrderReportType;
import lozi.loship_merchant.models.order.OrderReport;
import stubserver.StubServer;

/** The order detail opened by code (a push or a link), and the merchant's report that an order is not done. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderDetailPresenterTest {

    /** Records what the presenter shows. */
    static class Screen implements OrderDetailView {
        /**
         * Each view method appends its own name in call order, so a test can compare the whole
         * list, and an extra or reordered call then fails.
         */
        final List<String> calls = new ArrayList<>();
        OrderModel shown;
        List<OrderReport> reports;
        String toast;

        public void hideEmptyState() { calls.add("hideEmptyState"); }
        public void showMessage(String message) { calls.add("showMessage"); }
        public void showConfirmDialog() { calls.add("showConfirmDialog"); }
        public void showLoading() { calls.add("showLoading"); }
        public void hideLoading() { calls.add("hideLoading"); }
        public void refreshOrders() { calls.add("refreshOrders"); }
        public void showLineDetail(LineModel lineModel) { calls.add("showLineDetail"); }
        public void showOrderDetail(OrderModel orderModel) { calls.add("showOrderDetail"); shown = orderModel; }
        public void finishRefresh() { calls.add("finishRefresh"); }
        public void showErrorState() { calls.add("showErrorState"); }
        public void updateLine(LineModel lineModel) { calls.add("updateLine"); }
        /**
         * Only the report list is kept; the order and the enabled flag are dropped, since no test
         * checks them.
         */
        public void showReports(OrderModel orderModel, List<OrderReport> list, boolean enabled) { calls.add("showReports"); reports = list; }
        public void showLineInOrder(LineModel line, OrderModel order) { calls.add("showLineInOrder"); }
        public void showEmptyState() { calls.add("showEmptyState"); }
        public void showToast(String message) { calls.add("showToast"); toast = message; }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        LoshipPreferences.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        ResourceUtils2.init(org.robolectric.RuntimeEnvironment.getApplication());
        ApiClient2.init();
        MerchantSession.signIn();
    }

    /**
     * Polls up to 200 times, 25 ms apart (about 5 s), draining the main looper each time so posted
     * results reach the Screen. For example, await(screen, "showToast", 1) stops as soon as one
     * "showToast" is recorded. On timeout it returns quietly, so the assertion that follows
     * reports the failure.
     */
    private static void await(Screen screen, String call, int times) throws InterruptedException {
        for (int i = 0; i < 200 && screen.calls.stream().filter(call::equals).count() < times; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void orderOpenedByCodeIsShownAndAnUnknownCodeIsToldByName() throws Exception {
        Screen screen = new Screen();
        OrderDetailPresenter presenter = new OrderDetailPresenter(screen);
        presenter.fetchOrderByCode("LS9001");
        await(screen, "showOrderDetail", 1);
        // The whole sequence must be exactly loading shown, loading hidden, then the order shown,
        // with no other view call in between.
        assertEquals(List.of("showLoading", "hideLoading", "showOrderDetail"), screen.calls);
        assertEquals("LS9001", screen.shown.getCode());

        // The same Screen is reused, so calls still holds the first sequence; only the toast text
        // is checked, and it must equal the unknown code.
        presenter.fetchOrderByCode("KHONGCO");
        await(screen, "showToast", 1);
        assertEquals("KHONGCO", screen.toast);
    }

    @Test
    public void notDoneReportIsFiledOnceAndListedWithTheOrder() throws Exception {
        Screen screen = new Screen();
        OrderDetailPresenter presenter = new OrderDetailPresenter(screen);
        presenter.fetchOrderByCode("LS9002");
        await(screen, "showOrderDetail", 1);

        // The first loadDoneOrderCount on this order must end in showReports with a single report
        // of type MERCHANT_NEED_DONE_ORDER in REPORTED status.
        presenter.loadDoneOrderCount();
        await(screen, "showReports", 1);
        assertEquals(1, screen.reports.size());
        assertEquals(OrderReportType.MERCHANT_NEED_DONE_ORDER, screen.reports.get(0).type);
        assertEquals(OrderReportStatus.REPORTED, screen.reports.get(0).getStatus());

        // A second call on the same order is expected to reach refreshOrders, so the test waits
        // for that call rather than for another report list.
        presenter.loadDoneOrderCount();
        await(screen, "refreshOrders", 1);
        assertTrue(screen.calls.contains("refreshOrders"));
    }
}

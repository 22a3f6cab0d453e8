package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.OrderModel;
import stubserver.StubServer;

/**
 * The Manage tab's order list as its presenter (EateryOrderHistoryPresenter) runs it against the
 * stand-in server: the eatery's finished orders; a searched code too short is refused, a full one
 * opens that order.
 */
@RunWith(RobolectricTestRunner.class)
public class ManageTabTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    static final class Screen implements EateryOrderHistoryView {
        final List<String> shown = new ArrayList<>();
        final List<String> said = new ArrayList<>();

        @Override
        public void showScannedOrders(List<? extends OrderModel> orders) {
            for (OrderModel order : orders) shown.add(order.getCode());
        }

        @Override
        public void showRecentOrders(List<? extends OrderModel> orders) {
        }

        @Override
        public void updateOrderItem(OrderModel order, int position) {
        }

        @Override
        public void showCount2(int position) {
        }

        @Override
        public void showInvalidOrderCodeError() {
            said.add("too short");
        }

        @Override
        public void openOrderByCode(String orderCode) {
            said.add(orderCode);
        }
    }

    @Test
    public void theOrderListShowsFinishedOrdersAndSearchesByCode() throws Exception {
        MerchantSession.signIn();
        Screen screen = new Screen();
        EateryOrderHistoryPresenter presenter = new EateryOrderHistoryPresenter(screen);
        presenter.setLoading(false);
        BankAccountTest.waitFor(() -> !screen.shown.isEmpty(), "the eatery's finished orders");
        for (String code : screen.shown) assertTrue(code.startsWith("LS"));

        presenter.showMessage("LS90");
        presenter.showMessage("LS9003");
        assertEquals(List.of("too short", "LS9003"), screen.said);
    }
}

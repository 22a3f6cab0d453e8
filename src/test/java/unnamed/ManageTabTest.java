package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.eatery.ReportsModel;
import lozi.loship_merchant.models.events.DataEvent;
import lozi.loship_merchant.screens.detail_contract.DetailContractActivity;
import lozi.loship_merchant.screens.report_filter.activity.ReportFilterActivity;
import stubserver.StubServer;

/**
 * The Manage tab against the stand-in server: the order list as its presenter
 * (EateryOrderHistoryPresenter) runs it (the eatery's finished orders; a searched code too short is
 * refused, a full one opens that order); the report filter (a day, or nothing chosen); the contract
 * page the reports open (an eatery with a contract, one without).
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

    final List<DataEvent> picked = new ArrayList<>();

    @Subscribe
    public void onPicked(DataEvent event) {
        picked.add(event);
    }

    @Test
    public void theReportFilterSendsTheDayPickedAndRefusesNone() {
        ReportFilterActivity activity = Robolectric.buildActivity(ReportFilterActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.check_day)).performClick();
        activity.findViewById(R.id.btn_done).performClick();
        assertEquals("Bạn phải chọn 1 trong 2 lựa chọn!", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());

        ((CheckBox) activity.findViewById(R.id.check_day)).performClick();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        try {
            activity.findViewById(R.id.btn_done).performClick();
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        assertEquals(1, picked.size());
        assertEquals(DateUtils.getTodayString(), picked.get(0).mDay);
        assertTrue(picked.get(0).isDay);
        assertTrue(activity.isFinishing());
    }

    static String contractPage(int eateryId, int viewId) {
        ReportsModel report = ApiClient2.createService(EateryService.class).getEateryReport(eateryId, 0, 0).blockingFirst().getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailContractActivity.class);
        intent.putExtra("REPORT_MODEL", report);
        DetailContractActivity activity = Robolectric.buildActivity(DetailContractActivity.class, intent).setup().get();
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    @Test
    public void theContractPageShowsTheEateryContract() {
        MerchantSession.signIn();
        assertEquals("01/03/2027", contractPage(501, R.id.tv_end_date));
        assertEquals("--", contractPage(502, R.id.tv_percent_discount));
    }
}

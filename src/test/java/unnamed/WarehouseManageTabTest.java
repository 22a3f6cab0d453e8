package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import lozi.loship_merchant.R;
import lozi.loship_merchant.app.ServicePrintWithWebView;
import lozi.loship_merchant.screens.export.ExportToolActivity;
import lozi.loship_merchant.screens.home.activity.HomeActivity;
import lozi.loship_merchant.screens.order.activity.OrderActivity;
import lozi.loship_merchant.screens.warehouse.export.MapExportActivity;
import lozi.loship_merchant.screens.warehouse.import_.ImportDishToolActivity;
import lozi.loship_merchant.screens.warehouse.import_.select_cell.MapSelectCellToolActivity;
import lozi.loship_merchant.widget.ViewPagerEx;
import stubserver.StubServer;

/**
 * The Manage tab of a warehouse manager's home: its stock page lists the industries in stock (a
 * dish imported through the bar's import tool and the map, a pull lists its industry too), an
 * industry opens its groups over the home, a group its dishes, their back buttons close them; a
 * merchant without a warehouse role gets no stock page. Its Return orders tab lists the
 * warehouse's request, its order's line opens the map of its cells, and on the Orders tab the
 * order exported whole in the export tool comes back without its scan button and prints whole at
 * the first tap. Both accounts sign in on the login screen; the app keeps what they need.
 */
@RunWith(RobolectricTestRunner.class)
public class WarehouseManageTabTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 750 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The home's Manage tab. */
    private static Fragment manage(HomeActivity home) {
        ViewPagerEx pager = home.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        return ((FragmentListPagerAdapter) pager.getAdapter()).fragments.get(1);
    }

    private static ViewPager pager(Fragment manage) {
        return manage.requireView().findViewById(R.id.manage_pager);
    }

    /** Clicks the laid-out row whose view id shows the text. */
    private static void click(RecyclerView rows, int id, String text) {
        ReturnsTest.column(rows, id);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView view = rows.getChildAt(i).findViewById(id);
            if (view != null && view.getText().toString().equals(text)) rows.getChildAt(i).performClick();
        }
    }

    private static Fragment stock(Fragment manage) {
        for (Fragment page : manage.getChildFragmentManager().getFragments()) {
            if (page instanceof InventoryIndustryFragment && page.getView() != null) return page;
        }
        return null;
    }

    private static RecyclerView shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.container).requireView().findViewById(R.id.recycler_view);
    }

    /**
     * Signs in on the login screen as a user does: the phone, then its password step (request 257),
     * whose answer the login takes; the app keeps the session and the account's one eatery and opens home.
     */
    static org.robolectric.android.controller.ActivityController<HomeActivity> signInToHome(String phone, String password) throws Exception {
        return MerchantSession.signIn(phone, password, null);
    }

    @Test
    public void aWarehouseManagersStockPageOpensAnIndustrysGroupsAndAGroupsDishes() throws Exception {
        try {
            // A merchant without a warehouse role (one eatery): the order list and the reports only.
            org.robolectric.android.controller.ActivityController<HomeActivity> first = signInToHome("0902345678", "matkhau456");
            assertEquals(2, pager(manage(first.get())).getAdapter().getCount());
            // Signing out closes that merchant's screens: their late answers (eatery 503's) are dropped.
            first.pause().stop().destroy();

            // The seed's warehouse manager: the app keeps the account's one eatery, the warehouse's.
            HomeActivity home = signInToHome("0904567890", "matkhau000").get();
            Fragment manage = manage(home);
            assertEquals(home.getString(R.string.report_stock_tab_title), pager(manage).getAdapter().getPageTitle(2).toString());
            pager(manage).setCurrentItem(2);
            waitUntil(() -> stock(manage) != null);
            RecyclerView industries = stock(manage).requireView().findViewById(R.id.recycler_view);
            waitUntil(() -> ReturnsTest.column(industries, R.id.tvIndustryName).contains("Thực phẩm khô"));
            assertEquals(List.of("Thực phẩm khô"), ReturnsTest.column(industries, R.id.tvIndustryName));
            // Another industry's dish comes into cell A-02 through the bar's "Nhập kho", its code typed
            // and its cell picked on the map; a pull on the list shows both.
            TextView importDone = home.findViewById(R.id.actionbarMain).findViewById(R.id.tvDone);
            assertEquals(home.getString(R.string.import_warehouse), importDone.getText().toString());
            importDone.performClick();
            ImportDishToolActivity tool = Robolectric.buildActivity(ImportDishToolActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            View typed = tool.getSupportFragmentManager().getFragments().get(1).requireView();
            ExportToolTest.enter(typed, "4", "3021");
            waitUntil(() -> ((TextView) typed.findViewById(R.id.tvResult)).getText().toString().equals("Hộp giấy 500 ml (50 cái)"));
            typed.findViewById(R.id.btnImport).performClick();
            MapSelectCellToolActivity map = Robolectric.buildActivity(MapSelectCellToolActivity.class, shadowOf(tool).getNextStartedActivity()).setup().get();
            waitUntil(() -> ImportToolTest.cell(map.findViewById(R.id.zoom_layout), "A-02") != null);
            ImportToolTest.cell(map.findViewById(R.id.zoom_layout), "A-02").findViewById(R.id.checkBox).performClick();
            RecyclerView cellRows = map.findViewById(R.id.recycler_view);
            waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                return cellRows.findViewById(R.id.importButton) != null;
            });
            ShadowToast.reset();
            cellRows.findViewById(R.id.importButton).performClick();
            waitUntil(map::isFinishing);
            assertEquals(home.getString(R.string.import_dish_success), ShadowToast.getTextOfLatestToast());
            ((InventoryIndustryFragment) stock(manage)).onRefresh();
            waitUntil(() -> ReturnsTest.column(industries, R.id.tvIndustryName).size() == 2);
            assertEquals(List.of("Thực phẩm khô", "Bao bì"), ReturnsTest.column(industries, R.id.tvIndustryName));

            click(industries, R.id.tvIndustryName, "Thực phẩm khô");
            waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof GroupDishFragment
                    && ReturnsTest.column(shown(home), R.id.tvStockRowName).contains("Gia vị"));
            assertEquals(List.of("Gia vị"), ReturnsTest.column(shown(home), R.id.tvStockRowName));

            click(shown(home), R.id.tvStockRowName, "Gia vị");
            waitUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof StockSupplyDishFragment
                    && ReturnsTest.column(shown(home), R.id.tvStockRowName).size() == 2);
            assertEquals(List.of("Nước mắm 1 lít", "Đường cát 1 kg"), ReturnsTest.column(shown(home), R.id.tvStockRowName));

            // Each screen's back button closes it, back to the home's Manage tab.
            home.getSupportFragmentManager().findFragmentById(R.id.container).requireView().findViewById(R.id.backButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(GroupDishFragment.class, home.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
            home.getSupportFragmentManager().findFragmentById(R.id.container).requireView().findViewById(R.id.backButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(home.getSupportFragmentManager().findFragmentById(R.id.container));

            // The warehouse's return request waits on its Return orders tab.
            RecyclerView returns = ((FragmentListPagerAdapter) ((ViewPagerEx) home.findViewById(R.id.viewPager)).getAdapter())
                    .fragments.get(2).requireView().findViewById(R.id.recycler_view);
            waitUntil(() -> ReturnsTest.column(returns, R.id.tvCode).contains("RT953"));
            assertEquals(List.of("RT953"), ReturnsTest.column(returns, R.id.tvCode));

            // The warehouse ships through LoSupply: its order LS9008's line opens the map of its cells.
            OrderActivity order = Robolectric.buildActivity(OrderActivity.class,
                    new Intent(home, OrderActivity.class).putExtra("code_order", "LS9008")).setup().get();
            RecyclerView lines = order.findViewById(R.id.recycler_view);
            waitUntil(() -> {
                // The order screen applies its order 200 ms later on the main clock.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                return ReturnsTest.column(lines, R.id.tv_line_name).size() == 1;
            });
            for (int i = 0; i < lines.getChildCount(); i++) {
                if (lines.getChildAt(i).findViewById(R.id.tv_line_name) != null) lines.getChildAt(i).performClick();
            }
            Intent cells = shadowOf(order).getNextStartedActivity();
            assertEquals(MapExportActivity.class.getName(), cells.getComponent().getClassName());
            MapExportActivity exportMap = Robolectric.buildActivity(MapExportActivity.class, cells).setup().get();
            waitUntil(() -> ImportToolTest.cell(exportMap.findViewById(R.id.zoom_layout), "A-01") != null);
            assertNotNull(ImportToolTest.cell(exportMap.findViewById(R.id.zoom_layout), "A-01"));

            // On home's Orders tab, the warehouse opened to orders: LS9008's scan button opens the
            // export tool; the whole order exported there, the tab back from the tool shows no scan
            // button. The bar turned to the open colour still shows "Nhập kho".
            ViewPagerEx tabs = home.findViewById(R.id.viewPager);
            tabs.setCurrentItem(0);
            OrdersFragment orders = (OrdersFragment) ((FragmentListPagerAdapter) tabs.getAdapter()).fragments.get(0);
            OrdersTabTest.openToOrders(orders);
            assertEquals("[#LS9008]", OrdersTabTest.codes(orders.detailList, "[#LS9008]").toString());
            assertNotEquals(((android.graphics.drawable.ColorDrawable) home.findViewById(R.id.actionbarMain).getBackground()).getColor(),
                    importDone.getCurrentTextColor());
            orders.detailList.findViewById(R.id.btn_auto_scan).performClick();
            ShadowActivity.IntentForResult opened = shadowOf(home).getNextStartedActivityForResult();
            ExportToolActivity exportTool = Robolectric.buildActivity(ExportToolActivity.class, opened.intent).setup().get();
            View code = exportTool.getSupportFragmentManager().getFragments().get(1).requireView();
            ExportToolTest.enter(code, "2", "3011");
            waitUntil(() -> code.findViewById(R.id.btnExport).isEnabled()
                    && ((TextView) code.findViewById(R.id.tvResult)).getText().toString().equals("Nước mắm 1 lít"));
            ShadowToast.reset();
            code.findViewById(R.id.btnExport).performClick();
            waitUntil(() -> ShadowToast.getLatestToast() != null);
            shadowOf(home).receiveResult(opened.intent, android.app.Activity.RESULT_CANCELED, null);
            waitUntil(() -> orders.detailList.findViewById(R.id.btn_auto_scan) == null);
            assertEquals("[#LS9008]", OrdersTabTest.codes(orders.detailList, "[#LS9008]").toString());
            assertNull(orders.detailList.findViewById(R.id.btn_auto_scan));

            // The first print tap, the print service not yet running: the kitchen receipt, whole.
            org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
            while (shadowOf(home).getNextStartedService() != null) {
                // Services the home started before: not this print's.
            }
            orders.detailList.findViewById(R.id.btn_print).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((PrintDialog) orders.getParentFragmentManager().findFragmentByTag("")).getView().findViewById(R.id.btn_print_kitchen).performClick();
            ServicePrintWithWebView printer = Robolectric.buildService(ServicePrintWithWebView.class, shadowOf(home).getNextStartedService())
                    .create().startCommand(0, 1).get();
            String receipt = OrdersTabTest.receipt(printer, 1);
            assertTrue(receipt, receipt.contains("<p>2 x Nước mắm 1 lít </p>"));
        } finally {
            // Later tests find the seed's merchant signed in, as MerchantSession leaves it.
            MerchantSession.signIn();
        }
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.models.warehouse.ImportRequest;
import lozi.loship_merchant.screens.export.ExportToolActivity;
import lozi.loship_merchant.screens.home.activity.HomeActivity;
import lozi.loship_merchant.screens.order.activity.OrderActivity;
import lozi.loship_merchant.screens.warehouse.export.MapExportActivity;
import lozi.loship_merchant.widget.ViewPagerEx;
import stubserver.StubServer;

/**
 * The Manage tab of a warehouse manager's home: its stock page lists the industries in stock (a
 * pull lists one newly stocked), an industry opens its groups over the home, a group its dishes,
 * their back buttons close them; a merchant without a warehouse role gets no stock page. Its
 * Return orders tab lists the warehouse's request, its order's line opens the line's map, and the
 * order exported whole in the export tool comes back without its scan button. The
 * warehouse manager is the seed's (0904567890), signed in.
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

    @Test
    public void aWarehouseManagersStockPageOpensAnIndustrysGroupsAndAGroupsDishes() throws Exception {
        MerchantSession.signIn();
        LoshipPreferences prefs = LoshipPreferences.requireInstance();
        ProfileModel before = prefs.getProfileModel();
        try {
            // A merchant without a warehouse role: the order list and the reports only.
            MerchantSession.keepProfile();
            org.robolectric.android.controller.ActivityController<HomeActivity> first = Robolectric.buildActivity(HomeActivity.class).setup();
            assertEquals(2, pager(manage(first.get())).getAdapter().getCount());
            // Signing out closes that merchant's screens: their late answers (eatery 501's) are dropped.
            first.pause().stop().destroy();

            // The seed's warehouse manager, signed in, on the eatery of the warehouse.
            MerchantSession.signIn("0904567890", "matkhau000");
            MerchantSession.keepProfile();
            prefs.saveEatery(new Gson().fromJson("{\"id\":504,\"name\":\"Kho LoSupply Quận 1\"}", lozi.loship_merchant.models.EateryModel.class));
            prefs.saveEaterySoju(EateryUseCase.getSharedInstance().getEaterySoju().blockingFirst());
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            Fragment manage = manage(home);
            assertEquals(home.getString(R.string.report_stock_tab_title), pager(manage).getAdapter().getPageTitle(2).toString());
            pager(manage).setCurrentItem(2);
            waitUntil(() -> stock(manage) != null);
            RecyclerView industries = stock(manage).requireView().findViewById(R.id.recycler_view);
            waitUntil(() -> ReturnsTest.column(industries, R.id.tvIndustryName).contains("Thực phẩm khô"));
            assertEquals(List.of("Thực phẩm khô"), ReturnsTest.column(industries, R.id.tvIndustryName));
            // Another industry's dish comes into cell A-02; a pull on the list shows both.
            WarehouseUseCase.obtain().importCell(new ImportRequest(902, 3021, null, 4)).blockingFirst();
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
            assertEquals(MapExportActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());

            // The order's scan button opens the export tool; the whole order exported there, the
            // order screen back from the tool shows no scan button.
            order.findViewById(R.id.btn_auto_scan).performClick();
            Intent opened = shadowOf(order).getNextStartedActivity();
            ExportToolActivity tool = Robolectric.buildActivity(ExportToolActivity.class, opened).setup().get();
            View code = tool.getSupportFragmentManager().getFragments().get(1).requireView();
            ExportToolTest.enter(code, "2", "3011");
            waitUntil(() -> code.findViewById(R.id.btnExport).isEnabled()
                    && ((TextView) code.findViewById(R.id.tvResult)).getText().toString().equals("Nước mắm 1 lít"));
            ShadowToast.reset();
            code.findViewById(R.id.btnExport).performClick();
            waitUntil(() -> ShadowToast.getLatestToast() != null);
            shadowOf(order).receiveResult(opened, android.app.Activity.RESULT_CANCELED, null);
            waitUntil(() -> order.findViewById(R.id.btn_auto_scan) == null);
            assertNull(order.findViewById(R.id.btn_auto_scan));
        } finally {
            prefs.saveProfileModel(before);
        }
    }
}

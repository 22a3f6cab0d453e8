/*
 * Opens OrderActivity for order LS9006, or the Orders tab of HomeActivity, and waits for a line
 * row showing a given dish. Just before the tap, tap saves an eatery JSON into preferences, then
 * returns the next Intent started from the host. When both shipping services are listed, the tap
 * starts MapExportActivity with the tapped LineModel under LINE_EXPORT; with the single-service
 * JSON nothing starts, so the Intent is null. Each test's before and after steps capture and then
 * restore the saved eatery soju and profile, and reuse OrdersTabTest.close.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.LineModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.screens.home.activity.HomeActivity;
import lozi.loship_merchant.screens.order.activity.OrderActivity;
import lozi.loship_merchant.screens.warehouse.export.MapExportActivity;
import lozi.loship_merchant.widget.ViewPagerEx;
import stubserver.StubServer;

/**
 * An order's line, tapped on the order screen or on the home's Orders tab of an eatery shipping
 * through LoSupply, opens the warehouse map of that line's export; without LoSupply shipping the
 * order screen opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class OrderLineExportTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    /**
     * The two eatery JSONs share id 501 and differ only in their shipping services: the first
     * lists two, the second just one.
     */
    private static final String LOSUPPLY = "{\"id\":501,\"shippingServices\":[{\"name\":\"loship\"},{\"name\":\"losupply\"}]}";
    private static final String LOSHIP = "{\"id\":501,\"shippingServices\":[{\"name\":\"loship\"}]}";
    /**
     * Captured right after sign-in and written back after each test, because every tap overwrites
     * the saved soju.
     */
    private EaterySojuModel soju;
    private ProfileModel profile;

    @Before
    public void signIn() {
        MerchantSession.signIn();
        soju = LoshipPreferences.requireInstance().getEaterySoju();
        profile = LoshipPreferences.requireInstance().getProfileModel();
    }

    @After
    public void restore() {
        // Reuses OrdersTabTest's after-step, which checks eatery 501 in with a false CheckInParam.
        // This undoes the switch that openToOrders taps in the Orders-tab test.
        new OrdersTabTest().close();
        LoshipPreferences.requireInstance().saveEaterySoju(soju);
        LoshipPreferences.requireInstance().saveProfileModel(profile);
    }

    /**
     * Parses the JSON with Gson into an EaterySojuModel and saves it, replacing whatever soju the
     * session stored.
     */
    private static void soju(String json) {
        LoshipPreferences.requireInstance().saveEaterySoju(new Gson().fromJson(json, EaterySojuModel.class));
    }

    /**
     * Taps the order's line row showing the dish, for the eatery given (stored at the tap: the
     * home stores the server's on its own), and returns the screen then started.
     */
    private static Intent tap(Activity host, RecyclerView rows, String dish, String eatery) throws InterruptedException {
        // Polls up to 750 rounds, each sleeping 20 ms and advancing the main looper clock 20 ms
        // (about 15 s). Each round scans the attached rows for a tv_line_name containing the dish,
        // and the last match in a round wins. If no row is found, row stays null and performClick
        // throws a NullPointerException.
        View row = null;
        for (int i = 0; i < 750 && row == null; i++) {
            Thread.sleep(20);
            // The order screen applies its order 200 ms later on the main clock.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            for (int j = 0; j < rows.getChildCount(); j++) {
                TextView name = rows.getChildAt(j).findViewById(R.id.tv_line_name);
                if (name != null && name.getText().toString().contains(dish)) row = rows.getChildAt(j);
            }
        }
        soju(eatery);
        row.performClick();
        // Returns null when the click started no activity; the test with only one shipping service
        // relies on this.
        return shadowOf(host).getNextStartedActivity();
    }

    private static Intent tap(OrderActivity order, String dish, String eatery) throws InterruptedException {
        return tap(order, order.findViewById(R.id.recycler_view), dish, eatery);
    }

    private static OrderActivity open() {
        // The code_order extra names the order the screen loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("code_order", "LS9006");
        return Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
    }

    @Test
    public void aLineOfALoSupplyEateryOpensItsExportMap() throws Exception {
        OrderActivity order = open();
        // Both taps use the same activity; each getNextStartedActivity consumes one Intent, so the
        // second tap reads its own Intent, with dish 112.
        Intent first = tap(order, "Bún bò Huế", LOSUPPLY);
        assertEquals(MapExportActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(111, ((LineModel) first.getSerializableExtra("LINE_EXPORT")).getDishId());
        assertEquals(112, ((LineModel) tap(order, "Bún bò giò heo", LOSUPPLY).getSerializableExtra("LINE_EXPORT")).getDishId());

        // A new OrderActivity is opened for the single-service case, so no Intent left over from
        // the earlier taps can be read.
        assertNull(tap(open(), "Bún bò Huế", LOSHIP));
    }

    @Test
    public void theOrdersTabsLineOpensItsExportMap() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The Orders tab is taken as the first entry of the pager's FragmentListPagerAdapter
        // fragments.
        OrdersFragment tab = (OrdersFragment) ((FragmentListPagerAdapter) ((ViewPagerEx) home.findViewById(R.id.viewPager)).getAdapter()).fragments.get(0);
        // Taps the closed eatery's switch and waits until the order list shows.
        OrdersTabTest.openToOrders(tab);
        // The first order (LS9001) is picked; its line opens its map.
        Intent first = tap(home, tab.detailList, "Bún bò Huế", LOSUPPLY);
        assertEquals(MapExportActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(111, ((LineModel) first.getSerializableExtra("LINE_EXPORT")).getDishId());

        // Idles the looper so the compact list's holders are bound; clicking position 1 then picks
        // the second order, whose line carries dish 112.
        ShadowLooper.idleMainLooper();
        tab.compactList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(112, ((LineModel) tap(home, tab.detailList, "Bún bò giò heo", LOSUPPLY).getSerializableExtra("LINE_EXPORT")).getDishId());
    }
}

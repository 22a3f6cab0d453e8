package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.R;
import lozi.loship_merchant.app.ServicePrintWithWebView;
import lozi.loship_merchant.fcm.MyFirebaseMessagingService;
import lozi.loship_merchant.models.request.ReadyPickUpParam;
import lozi.loship_merchant.screens.home.activity.HomeActivity;
import lozi.loship_merchant.widget.ViewPagerEx;
import stubserver.StubServer;

/** Home's Orders tab: eatery 501's new orders, one picked for its detail and printed, a pull to refresh and a new-order push reloading them, one handed over and its popup opening the manage tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class OrdersTabTest {
    /** Each test starts from the seed: one hands LS9001 over. */
    @Before
    public void signIn() throws Exception {
        StubServer.start(443);
        LoshipPreferences.getInstance(RuntimeEnvironment.getApplication());
        ApiClient2.init();
        MerchantSession.signIn();
    }

    /** The stand-in's eatery starts closed to orders, as seeded, for the next test. */
    @org.junit.After
    public void close() {
        ApiClient2.createService(EateryService.class).checkIn(501, new lozi.loship_merchant.models.request.CheckInParam(false)).blockingFirst();
    }

    /** The tab of a closed eatery shows its switch and no orders; the switch tapped opens it to orders. */
    static void openToOrders(OrdersFragment tab) throws InterruptedException {
        // The closed eatery's switch shows and the list it hides goes, as their answers come.
        for (int i = 0; i < 250 && (tab.checkinLayout.getVisibility() != View.VISIBLE || tab.notNewOrderLayout.getVisibility() != View.GONE); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, tab.notNewOrderLayout.getVisibility());
        // The switch says what it does.
        assertEquals(tab.getString(R.string.settings_ready_receive_order), ((TextView) ((ViewGroup) tab.checkinLayout).getChildAt(0)).getText().toString());
        tab.readyReceiveSwitch.performClick();
        for (int i = 0; i < 250 && tab.notNewOrderLayout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The order codes a list shows, once it shows `expected` (or what it shows after a while). */
    static List<String> codes(RecyclerView list, String expected) throws InterruptedException {
        List<String> codes = new ArrayList<>();
        for (int i = 0; i == 0 || i < 600 && !codes.toString().equals(expected); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(25, java.util.concurrent.TimeUnit.MILLISECONDS);
            codes.clear();
            collect(list, codes);
        }
        return codes;
    }

    private static void collect(View view, List<String> codes) {
        if (view instanceof TextView && ((TextView) view).getText().toString().matches("#?LS\\d+")) codes.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), codes);
    }

    /** The HTML of the print service's count-th receipt, once it has drawn that many. */
    static String receipt(ServicePrintWithWebView service, int count) throws InterruptedException {
        List<android.webkit.WebView> pages = new ArrayList<>();
        for (int i = 0; i < 200 && pages.size() < count; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
            pages.clear();
            for (View window : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(
                    service.getSystemService(android.content.Context.WINDOW_SERVICE))).getViews()) {
                if (window instanceof android.widget.ScrollView) pages.add((android.webkit.WebView) ((ViewGroup) ((ViewGroup) window).getChildAt(0)).getChildAt(0));
            }
        }
        return new String(android.util.Base64.decode(shadowOf(pages.get(count - 1)).getLastLoadData().data, android.util.Base64.DEFAULT), java.nio.charset.StandardCharsets.UTF_8);
    }

    private static void ready(int orderId) {
        ApiClient2.createService(MerchantOrderApi.class).markReadyToPickUp(orderId, new ReadyPickUpParam(true)).blockingFirst();
    }

    @Test
    public void newOrdersArePickedRefreshedAndReloadedByANewOrderPush() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        intent.putExtra("OPEN_ORDER_MERCHANT", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        OrdersFragment tab = (OrdersFragment) ((androidx.fragment.app.FragmentPagerAdapter)
                ((ViewPagerEx) home.findViewById(R.id.viewPager)).getAdapter()).getItem(0);
        openToOrders(tab);
        assertEquals("[LS9001, LS9007]", codes(tab.compactList, "[LS9001, LS9007]").toString());
        // The eatery's own LoSupply purchase (LSP9101) is no order it received.
        assertEquals(2, tab.compactList.getAdapter().getItemCount());
        assertEquals("[#LS9001]", codes(tab.detailList, "[#LS9001]").toString());
        // Its "ready to hand over" button is as high as its layout makes it (40dp; it shrank to its text).
        assertEquals(Math.round(40 * home.getResources().getDisplayMetrics().density), tab.detailList.findViewById(R.id.btn_order_action).getHeight());
        // The total and the shop's take read with their labels, as the commission does.
        List<String> money = MenuToolTest.texts(tab.detailList);
        assertTrue(money.containsAll(List.of(tab.getString(R.string.item_orderPrice_total), tab.getString(R.string.item_orderPrice_merchant_receive))));
        // Each code shows the time the order came to the eatery.
        assertEquals(DateUtils.formatMillis(DateUtils.parseIsoMillis("2026-12-17T01:05:00.000Z"), "HH:mm"), ((TextView)
                tab.compactList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time)).getText().toString());

        tab.compactList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("[#LS9007]", codes(tab.detailList, "[#LS9007]").toString());
        assertTrue("the picked order shows", MenuToolTest.fill(tab.compactList.findViewHolderForAdapterPosition(1).itemView.getBackground())
                != MenuToolTest.fill(tab.compactList.findViewHolderForAdapterPosition(0).itemView.getBackground()));

        // The line shows the dish's photo, which its line carries; tapped, it opens full screen.
        BankAccountTest.waitFor(() -> ((android.widget.ImageView) tab.detailList.findViewById(R.id.iv_line_photo)).getDrawable()
                instanceof android.graphics.drawable.BitmapDrawable, "the line's photo");
        tab.detailList.findViewById(R.id.iv_line_photo).performClick();
        assertEquals("https://uploads.example/images/dish-112.jpg", shadowOf(home).getNextStartedActivity().getStringExtra("PATH"));

        // The picked order's receipt: without the overlay the print service needs, its system screen
        // opens and nothing prints; with it, the service starts with the order and prints it first time.
        for (boolean overlay : new boolean[]{false, true}) {
            ShadowSettings.setCanDrawOverlays(overlay);
            tab.detailList.findViewById(R.id.btn_print).performClick();
            ShadowLooper.idleMainLooper();
            ((PrintDialog) tab.getParentFragmentManager().findFragmentByTag("")).getView().findViewById(R.id.btn_print_customer).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(home).getNextStartedActivity().getAction());
        Intent started = shadowOf(home).getNextStartedService();
        assertEquals(ServicePrintWithWebView.class.getName(), started.getComponent().getClassName());
        org.robolectric.android.controller.ServiceController<ServicePrintWithWebView> printing =
                Robolectric.buildService(ServicePrintWithWebView.class, started).create().startCommand(0, 1);
        ServicePrintWithWebView service = printing.get();
        // The receipt: the eatery, and of the 55,000 the 20% commission off, which the shipper pays.
        String receipt = receipt(service, 1);
        assertTrue(receipt, receipt.contains("<h3>Bún Bò Cô Lan</h3>") && receipt.contains("Tổng: 44.000 đ, tài xế trả 44.000 đ")
                && receipt.contains("Chiết khấu: -11.000 đ"));
        // A later print, the service running, is taken too.
        tab.detailList.findViewById(R.id.btn_print).performClick();
        ShadowLooper.idleMainLooper();
        ((PrintDialog) tab.getParentFragmentManager().findFragmentByTag("")).getView().findViewById(R.id.btn_print_customer).performClick();
        printing.withIntent(shadowOf(home).getNextStartedService()).startCommand(0, 2);
        assertEquals(receipt, receipt(service, 2));

        // LS9001 is handed over from another phone; a pull to refresh lists what is left, still picked.
        ready(9001);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(tab.refreshLayout)).onRefresh();
        assertEquals("[LS9007]", codes(tab.compactList, "[LS9007]").toString());
        assertEquals("[#LS9007]", codes(tab.detailList, "[#LS9007]").toString());

        // A new-order push reloads the list: nothing is left.
        ready(9007);
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("merchant@fcm")
                .addData("message", "{\"notification\":{\"title\":\"Đơn mới\",\"body\":\"LS9008\"},"
                        + "\"data\":{\"action\":\"order_accepted_by_shipper\",\"data\":\"{\\\"code\\\":\\\"LS9008\\\",\\\"eateryId\\\":501}\"}}").build());
        assertEquals("[]", codes(tab.compactList, "[]").toString());
        assertEquals("[]", codes(tab.detailList, "[]").toString());
    }

    @Test
    public void theReadyPopupTappedOpensTheManageTab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("OPEN_ORDER_MERCHANT", true)).setup().get();
        ViewPagerEx pager = home.findViewById(R.id.viewPager);
        OrdersFragment tab = (OrdersFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        openToOrders(tab);
        codes(tab.detailList, "[#LS9001]");
        MenuToolTest.tap(tab.detailList.findViewById(R.id.btn_order_action));
        BankAccountTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, "the popup");
        // "Xem trong Quản lý": the tap goes to the "Quản lý" tab.
        MenuToolTest.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        ShadowLooper.idleMainLooper();
        androidx.fragment.app.Fragment manage = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertTrue("page " + pager.getCurrentItem(), manage instanceof ManageFragment);
        // Its order list holds LS9001, ready, above the finished ones.
        OrderListFragment list = (OrderListFragment) manage.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof OrderListFragment).findFirst().get();
        assertEquals("[LS9001, LS9003, LS9004]", codes(list.recyclerView, "[LS9001, LS9003, LS9004]").toString());
    }

    @Test
    public void theRatingPromptOpensFromTheOrdersTabAndIsPutOff() throws Exception {
        LoshipPreferences.requireInstance().setRatedApp(false);
        LoshipPreferences.requireInstance().setLastTimeShowRatingApp(0);
        List<String> keys = new ArrayList<>();
        io.reactivex.disposables.Disposable events = EventBus.getInstance().subscribe(e -> keys.add(e.getKey()));
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                    .putExtra("OPEN_ORDER_MERCHANT", true)).setup().get();
            OrdersFragment tab = (OrdersFragment) ((androidx.fragment.app.FragmentPagerAdapter)
                    ((ViewPagerEx) home.findViewById(R.id.viewPager)).getAdapter()).getItem(0);
            openToOrders(tab);
            codes(tab.compactList, "[LS9001, LS9007]");
            // The seed's income stays under the 300,000 at which the report check shows the rating
            // row: once the check has hidden it, post what it posts at that income.
            for (int i = 0; i < 600 && !keys.contains("HIDE_RATING_APP_ITEM") || i < 40; i++) codes(tab.dialogList, "[]");
            assertEquals(View.GONE, tab.dialogList.getVisibility());
            EventBus.getInstance().post(new lozi.loship_merchant.models.events.Event("SHOW_RATING_APP_ITEM"));
            codes(tab.dialogList, "[]");
            assertEquals(View.VISIBLE, tab.dialogList.getVisibility());
            tab.dialogList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_rating_app_rate).performClick();
            ShadowLooper.idleMainLooper();
            RatingAppDetailDialogFragment prompt = (RatingAppDetailDialogFragment) tab.getParentFragmentManager().findFragmentByTag(tab.getTag());
            prompt.getView().findViewById(ResourceIds5.btnDelete).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(View.GONE, tab.dialogList.getVisibility());
            // Put off for five days from now.
            assertEquals(false, RatingPolicy.Companion.shouldShowPrompt(System.currentTimeMillis()));
        } finally {
            events.dispose();
            LoshipPreferences.requireInstance().setLastTimeShowRatingApp(0);
        }
    }
}

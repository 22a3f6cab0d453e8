/*
 * Tests MerchantHomePresenter against a dynamic proxy of OrderViewContract that records each view
 * call's name and arguments. It checks new orders being loaded and marked ready, contract
 * warnings, reloads on merchant-switch and new-order events, and the refusal to ready a cancelled
 * order. The await helper polls the recordings, idling the main looper between 25 ms sleeps for up
 * to 200 rounds. It returns the arguments of the first matching call, or fails and lists what did
 * arrive. The stub server starts once for the class, while each test reinitializes preferences,
 * resources and the API client and signs in as "Cà Phê Cô Lan".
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.events.Event;
import stubserver.StubServer;

/** The orders tab's presenter: the eatery's new orders, and an order marked ready to pick up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MerchantHomePresenterTest {
    /**
     * calls and args are index-aligned: args.get(i) holds the arguments of calls.get(i), so tests
     * always clear both together.
     */
    final List<String> calls = new ArrayList<>();
    final List<Object[]> args = new ArrayList<>();

    /** The orders tab, recording what the presenter shows. */
    OrderViewContract tab() {
        // Every OrderViewContract method lands in this handler. Methods returning int get 0,
        // because null cannot be unboxed to int; all others get null.
        return (OrderViewContract) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{OrderViewContract.class},
                (proxy, method, a) -> {
                    calls.add(method.getName());
                    // For a method with no parameters the proxy passes null here, so await returns
                    // null for such a call.
                    args.add(a);
                    return method.getReturnType() == int.class ? 0 : null;
                });
    }

    Object[] await(String call) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            // indexOf finds the first recording, so a call made twice yields the earlier
            // arguments. 200 rounds of 25 ms allow about five seconds.
            int at = calls.indexOf(call);
            if (at >= 0) return args.get(at);
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        throw new AssertionError(call + " never came; got " + calls);
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once per class rather than before each test.
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        // Preferences are created with the application first, because the session is stored in
        // them and later read back through requireInstance.
        LoshipPreferences.getInstance(RuntimeEnvironment.getApplication());
        ResourceUtils2.init(RuntimeEnvironment.getApplication());
        ApiClient2.init();
        MerchantSession.session("0901234567", "matkhau123", "Cà Phê Cô Lan");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void newOrderIsListedAndMarkedReadyToPickUp() throws Exception {
        MerchantHomePresenter presenter = new MerchantHomePresenter(tab());
        presenter.loadOrders();
        // One loadOrders call leads to both the list and the first order's detail, each carrying
        // order LS9005.
        List<OrderModel> orders = (List<OrderModel>) await("showCompactOrders")[0];
        assertEquals("LS9005", orders.get(0).getCode());
        assertEquals("LS9005", ((OrderModel) await("showOrderDetail")[0]).getCode());

        presenter.loadOrderDetail(orders.get(0));
        assertEquals("LS9005", await("showOrderReadyToPick")[0]);
        // The order is fetched straight from the server, so the ready flag is checked as saved,
        // not only as shown.
        assertTrue(ApiClient2.createService(MerchantOrderApi.class).getOrderById(9005).blockingFirst().getData().isReadyToPickup());
    }

    /** Home without orders: 502's unpaid contract is warned of (its payment opens from there); 501's paid one offers the ads. */
    @Test
    public void onlyAnUnpaidContractIsWarnedOf() throws Exception {
        new MerchantHomePresenter(tab()).loadContract();
        await("showNoOrders");
        assertTrue(!calls.contains("showBuyAdsPromotion"));
        // Both lists are cleared so the next await cannot match calls made by the first presenter.
        calls.clear();
        args.clear();
        MerchantSession.pick(lozi.loship_merchant.screens.merchant_switcher.activity.MerchantSwitcherActivity.createIntent(RuntimeEnvironment.getApplication(), true), "Bún Bò Cô Lan");
        new MerchantHomePresenter(tab()).loadContract();
        await("showBuyAdsPromotion");
        assertTrue(!calls.contains("showNoOrders"));
    }

    /** A merchant switched in Settings (502 to 501 here) is the one the tab beneath reloads and keeps, not the one it was built with. */
    @Test
    public void aSwitchedMerchantIsReloadedAndKept() throws Exception {
        MerchantHomePresenter presenter = new MerchantHomePresenter(tab());
        presenter.registerEvents();
        MerchantSession.pick(lozi.loship_merchant.screens.merchant_switcher.activity.MerchantSwitcherActivity.createIntent(RuntimeEnvironment.getApplication(), true), "Bún Bò Cô Lan");
        // The event carries only a key; the preferences afterwards hold the eatery picked just
        // before it was posted (501).
        EventBus.getInstance().post(new Event("SWITCH_MERCHANT"));
        await("hideRefreshing");
        assertEquals(501, LoshipPreferences.requireInstance().getEatery().getId());
        assertEquals("Bún Bò Cô Lan", LoshipPreferences.requireInstance().getEatery().getName());
        presenter.onDestroy();
    }

    /** However often the merchant is switched, a new-order push reloads the orders once. */
    @Test
    public void aNewOrderPushReloadsTheOrdersOnceAfterSwitches() throws Exception {
        MerchantHomePresenter presenter = new MerchantHomePresenter(tab());
        presenter.registerEvents();
        // The lists are cleared before each event, so after the loop they hold only what followed
        // KEY_NEW_ORDER.
        for (String key : new String[]{"SWITCH_MERCHANT", "SWITCH_MERCHANT", "KEY_NEW_ORDER"}) {
            calls.clear();
            args.clear();
            EventBus.getInstance().post(new Event(key));
            await("showEmptyState");
        }
        // A further 40 × 25 ms lets any late duplicate calls be recorded before they are counted.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, java.util.Collections.frequency(calls, "showEmptyState"));
        presenter.onDestroy();
    }

    @Test
    public void aCancelledOrderCannotBeMadeReady() throws Exception {
        MerchantHomePresenter presenter = new MerchantHomePresenter(tab());
        // Order 9004 is fetched from the server and handed in directly; the test expects an error
        // and no ready confirmation.
        presenter.loadOrderDetail(ApiClient2.createService(MerchantOrderApi.class).getOrderById(9004).blockingFirst().getData());
        await("showReadyPickupError");
        assertTrue(!calls.contains("showOrderReadyToPick"));
    }
}

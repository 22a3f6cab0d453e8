/*
 * Robolectric tests of HomeActivity against a stub server on port 443, signed in before each test.
 * They cover the tab count, the tab that each intent extra selects, and the screens started by
 * home's buttons. They also follow the routes the splash and login screens build and check where
 * home lands, how new intents reach a running home, and when the print service starts. The route
 * helper takes the intent another screen started, brings home up step by step, and records its
 * first tab. It then waits for loads and lists every activity started, with chosen extras. The
 * latest route's home controller sits in a static field so it can be torn down after the test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.losupply.DishModel;
import lozi.loship_merchant.models.redirect.RedirectInfo;
import lozi.loship_merchant.models.redirect.RedirectLosupplyScreen;
import lozi.loship_merchant.screens.home.activity.HomeActivity;
import lozi.loship_merchant.screens.splash.activity.SplashActivity;
import lozi.loship_merchant.widget.ViewPagerEx;
import stubserver.StubServer;

/** The home screen a signed-in merchant reaches: its four tabs, the merchant tab showing the eatery. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        // Cleared before each test, so closeLastRoute only tears down a home this test opened.
        last = null;
        LoshipPreferences.getInstance(RuntimeEnvironment.getApplication());
        ApiClient2.init();
        // Signing in on every test restores the default account even if an earlier test switched
        // it, as the warehouse test does.
        MerchantSession.signIn();
    }

    @Test
    public void fourTabsAndTheMerchantTabShowsTheEatery() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        intent.putExtra("EATERY_ID", 501);
        intent.putExtra("OPEN_PROFILE_MERCHANT", true);
        // setup() runs create, start and resume, so home loads and routes as it would on screen.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        ViewPagerEx pager = activity.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        // OPEN_PROFILE_MERCHANT selects index 3, the last of the four tabs.
        assertEquals(3, pager.getCurrentItem());
        TextView name = null;
        // Polls up to 400 times at 25 ms (about 10 s), idling the main looper so the eatery load
        // posted from the stub server reaches the view.
        for (int i = 0; i < 400; i++) {
            name = activity.findViewById(R.id.tvEateryName);
            if (name != null && name.getText().length() > 0) break;
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(name.getText().length() > 0);

        // The merchant tab's menu row opens the menu tool.
        activity.findViewById(R.id.btnMenuTool).performClick();
        // getNextStartedActivity removes and returns the oldest recorded intent, here the one the
        // menu row started.
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(lozi.loship_merchant.screens.menu_tool.MenuToolActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aRequestedTabIsOpenedAndTheBellOpensTheNotifications() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        intent.putExtra("OPEN_MANAGEMENT_MERCHANT", true);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // OPEN_MANAGEMENT_MERCHANT selects index 1.
        assertEquals(1, ((ViewPagerEx) activity.findViewById(R.id.viewPager)).getCurrentItem());

        activity.findViewById(R.id.vNotification).performClick();
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(lozi.loship_merchant.notification.NotificationActivity.class.getName(), next.getComponent().getClassName());

        // The merchant tab's menu icon opens the settings for a result, and home closes.
        ((ViewPagerEx) activity.findViewById(R.id.viewPager)).setCurrentItem(3);
        activity.findViewById(R.id.icMenu).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult settings = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(lozi.loship_merchant.screens.settings.activity.SettingsActivity.class.getName(), settings.intent.getComponent().getClassName());
        // Settings is started for a result with request code 280, and home finishes itself right
        // after.
        assertEquals(280, settings.requestCode);
        assertTrue(activity.isFinishing());
    }

    /**
     * The controller of the home opened by the most recent route call; it is static because route
     * is static.
     */
    private static org.robolectric.android.controller.ActivityController<HomeActivity> last;

    /** The last route's home is closed in its own test (a later test's looper cannot). */
    @org.junit.After
    public void closeLastRoute() {
        // Pausing, stopping and destroying it here keeps its pending work off the looper of a
        // later test.
        if (last != null) last.pause().stop().destroy();
        last = null;
    }

    /** Home opened by the start screen's route: the tab it ends on and the screens it opened. */
    private static String route(java.util.function.Consumer<SplashActivity> open, java.util.List<String> keys) throws Exception {
        return route(SplashActivity.class, open, keys);
    }

    private static <A extends android.app.Activity> String route(Class<A> from, java.util.function.Consumer<A> open, java.util.List<String> keys) throws Exception {
        if (last != null) last.pause().stop().destroy();
        // The start screen is only instantiated, never created: the route method called on it just
        // builds and starts an intent, which its shadow records.
        A screen = Robolectric.buildActivity(from).get();
        open.accept(screen);
        Intent intent = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
        // Subscribing before home is created catches events posted during its creation and first
        // loads.
        io.reactivex.disposables.Disposable events = EventBus.getInstance().subscribe(e -> keys.add(e.getKey()));
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent).create();
        HomeActivity activity = home.get();
        // The tab the intent asked for (the orders, once listed, may move home on to LoSupply).
        StringBuilder shown = new StringBuilder("tab " + ((ViewPagerEx) activity.findViewById(R.id.viewPager)).getCurrentItem());
        home.start().postCreate(null).resume().visible();
        // A screen opened after a load may take a while on a busy machine.
        for (int i = 0; i < 60 || i < 160 && org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(25, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        // Disposed before draining the intents, so later events do not land in the caller's list.
        events.dispose();
        last = home;
        for (Intent next; (next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Intents with no component are skipped, because they have no class name to record.
            if (next.getComponent() == null) continue;
            // The regex strips everything up to the last dot, so ".screens.foo.BarActivity"
            // becomes "BarActivity".
            shown.append(' ').append(next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            // Only these extras are reported, and always in this fixed order, which is why
            // expected strings read "EATERY_ID=501 ORDER_ID=LS9003".
            for (String key : new String[]{"PROMOTION_CODE", "EATERY_ID", "LOSUPPY_ITEM_ID", "ORDER_ID", "REQUEST_RETURN_ORDER_CODE"}) {
                if (next.hasExtra(key)) shown.append(' ').append(key).append('=').append(next.getExtras().get(key));
            }
        }
        return shown.toString();
    }

    @Test
    public void theStartScreensRoutesOpenTheirTabAndScreen() throws Exception {
        java.util.List<String> keys = new java.util.ArrayList<>();
        assertEquals("tab 0 ListPromotionActivity", route(SplashActivity::openPromotions, keys));
        assertEquals("tab 0 ListPromotionActivity PROMOTION_CODE=KM10", route(s -> s.openPromotionCode("KM10"), keys));
        assertEquals("tab 3 MerchantAdsActivity EATERY_ID=501", route(s -> s.openAdvertisement(501), keys));
        assertEquals("tab 2 LoSupplyRecommendActivity LOSUPPY_ITEM_ID=7", route(s -> s.openSupplyItem(7), keys));
        assertEquals("tab 3 LoSupplyStockRecommendActivity LOSUPPY_ITEM_ID=8", route(s -> s.openSupplyItemOfEatery(8, 501), keys));
        assertEquals("tab 2 LoSupplyOrderDetailActivity EATERY_ID=501 ORDER_ID=LS9003", route(s -> s.openReturnOrderSuccess("LS9003"), keys));
        // A return without its order code only moves to the LoSupply tab.
        assertEquals("tab 2", route(s -> s.openReturnOrderSuccess(""), keys));
        // Cleared here so the contains checks below only see events from the order-report and
        // banner routes.
        keys.clear();
        assertEquals("tab 1", route(SplashActivity::openOrderReport, keys));
        assertTrue(keys.toString(), keys.contains("OPEN_REPORT_TO_SEE_WITHDRAW_REQUEST"));
        assertEquals("tab 2 DetailBannerActivity", route(s -> s.openBannerEvent(5), keys));
        assertTrue(keys.toString(), keys.contains("SHOW_DETAIL_BANNER"));
    }

    @Test
    public void theMenuToolOpensWhenTheStartOrALaterIntentAsksForIt() {
        // Each flag is put on the start intent of a fresh home, and both must start the menu tool
        // for eatery 501.
        for (String flag : new String[]{"REQUIRE_OPEN_MENU", "OPEN_MENU_MERCHANT"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
            intent.putExtra("EATERY_ID", 501);
            intent.putExtra(flag, true);
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
            Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            // Component-less intents started first are skipped to reach the menu tool's intent.
            while (next != null && next.getComponent() == null) {
                next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            }
            assertEquals(flag, lozi.loship_merchant.screens.menu_tool.MenuToolActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(501, next.getIntExtra("EATERY_ID", 0));
        }
    }

    @Test
    public void aWarehouseManagersHomeHasTheReturnOrdersTabAndTheImportTool() throws Exception {
        // A session with no eatery name; its home has three tabs, and the return-order list is at
        // index 2.
        MerchantSession.session("0904567890", "matkhau000", null);
        assertEquals("tab 2 RequestReturnDetailActivity REQUEST_RETURN_ORDER_CODE=77",
                route(s -> s.openReturnOrderRequest(77), new java.util.ArrayList<>()));
        ViewPagerEx pager = last.get().findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2) instanceof RequestReturnListFragment);

        pager.setCurrentItem(1);
        // On tab 1, tvDone starts the import tool.
        last.get().findViewById(R.id.tvDone).performClick();
        assertEquals(lozi.loship_merchant.screens.warehouse.import_.ImportDishToolActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(last.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSupplyGroupAskedByALaterIntentOpensAndAnUnknownOneIsTold() throws Exception {
        // Home is set up without extras; each group then arrives as a new intent to the running
        // activity.
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = home.get();
        for (int group : new int[]{301, 999}) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
            splash.openSupplyPage(group);
            home.newIntent(org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity());
            // About 2 s of idling per group lets each lookup answer before the next intent
            // arrives.
            for (int i = 0; i < 80; i++) {
                Thread.sleep(25);
                ShadowLooper.idleMainLooper(25, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
        }
        java.util.List<String> started = new java.util.ArrayList<>();
        for (Intent next; (next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) started.add(next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        // Only group 301 opens a screen; for 999 home instead adds the "dialog_not_found" fragment
        // checked below.
        assertEquals(java.util.List.of("LoSupplyGroupDishRedirectActivity"), started);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("dialog_not_found").isAdded());
    }

    @Test
    public void aSupplyDishPickedBeforeSignInIsCartedAndItsScreenOpens() throws Exception {
        // The shared cart is saved and restored in finally, because these routes put dishes into
        // CheckoutCache.
        lozi.loship_merchant.models.cart.CartModel cart = CheckoutCache.getInstance().getCart();
        Class<lozi.loship_merchant.screens.login.activity.LoginActivity> login = lozi.loship_merchant.screens.login.activity.LoginActivity.class;
        java.util.function.Supplier<String> carted = () -> {
            StringBuilder dishes = new StringBuilder();
            // Builds "idxquantity" for each dish, concatenated, such as "3011x2".
            for (DishModel dish : CheckoutCache.getInstance().getCart().getDishes()) dishes.append(dish.getId()).append('x').append(dish.getQuantity());
            return dishes.toString();
        };
        try {
            assertEquals("tab 0 WholesaleActivity", route(login, l -> l.openHome(new RedirectInfo(3011, 2, RedirectLosupplyScreen.WHOLE_SALE)), new java.util.ArrayList<>()));
            assertEquals("3011x2", carted.get());
            assertEquals("tab 0 LoSupplyRecommendActivity LOSUPPY_ITEM_ID=3012", route(login, l -> l.openHome(new RedirectInfo(3012, 1, RedirectLosupplyScreen.DISH_DETAIL)), new java.util.ArrayList<>()));
            // "3012x1" alone shows that each route replaces the cart rather than adding to it.
            assertEquals("3012x1", carted.get());
            // A dish the catalogue no longer has opens nothing.
            assertEquals("tab 0", route(login, l -> l.openHome(new RedirectInfo(3999, 1, RedirectLosupplyScreen.WHOLE_SALE)), new java.util.ArrayList<>()));
        } finally {
            CheckoutCache.getInstance().setCart(cart);
        }
    }

    @Test
    public void homeStartsThePrintServiceOnlyForAMerchantWhoPrints() {
        // Overlay permission is granted, so the print mode is the only thing that varies between
        // runs.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        try {
            for (String mode : new String[]{"PRINT_OFF", "PRINT_ORDER_ALL"}) {
                LoshipPreferences.requireInstance().setPrintMode(mode);
                Intent service = org.robolectric.Shadows.shadowOf(Robolectric.buildActivity(HomeActivity.class).setup().get()).getNextStartedService();
                // PRINT_OFF expects no started service; PRINT_ORDER_ALL expects
                // ServicePrintWithWebView.
                assertEquals(mode, "PRINT_OFF".equals(mode) ? null : lozi.loship_merchant.app.ServicePrintWithWebView.class.getName(),
                        service == null ? null : service.getComponent().getClassName());
            }
        } finally {
            // Reset so later tests start their homes with printing off.
            LoshipPreferences.requireInstance().setPrintMode("PRINT_OFF");
        }
    }
}

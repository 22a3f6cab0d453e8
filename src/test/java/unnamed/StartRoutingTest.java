package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import android.net.Uri;

import lozi.core.model.LoginResponse;
import lozi.loship_merchant.screens.home.activity.HomeActivity;
import lozi.loship_merchant.screens.order.activity.OrderActivity;
import lozi.loship_merchant.screens.redirect.RedirectActivity;
import lozi.loship_merchant.screens.splash.activity.SplashActivity;
import lozi.ship.model.request.RegisterParam;
import stubserver.StubServer;

/**
 * Where the start sends the user (DeepLinkPresenter, as SplashActivity runs it, against the
 * stand-in): no session to the landing, an account with one eatery to its home (the eatery kept),
 * with several to the merchant switcher, with none to the empty-eatery screen; a tapped push's link
 * (RedirectActivity, then SplashActivity) to the screen it names, the customer app's eatery to that
 * app or its store (LoshipLauncher).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartRoutingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    /** The first DeepLinkView call, with its arguments, that the presenter makes on start or for this intent. */
    private static String route(Intent intent) throws InterruptedException {
        List<String> calls = new java.util.concurrent.CopyOnWriteArrayList<>();
        DeepLinkView splash = (DeepLinkView) Proxy.newProxyInstance(DeepLinkView.class.getClassLoader(),
                new Class<?>[]{DeepLinkView.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "hashCode": return 0;
                        case "equals": return proxy == args[0];
                        case "toString": return "splash";
                        default: calls.add(method.getName() + (args == null ? "" : " " + java.util.Arrays.toString(args))); return null;
                    }
                });
        if (intent == null) new DeepLinkPresenter(splash).onStart();
        else new DeepLinkPresenter(splash).handleIntent(intent);
        for (int i = 0; i < 250 && calls.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return calls.isEmpty() ? "nothing" : calls.get(0);
    }

    private static String route() throws InterruptedException {
        return route(null);
    }

    private static void signIn(String phone, String password) {
        LoshipPreferences preferences = LoshipPreferences.requireInstance();
        preferences.logout();
        LoginResponse answer = ApiClient2.createService(ConfigService.class)
                .login(SignInTest.LOGIN, new RegisterParam(phone, password, "84")).blockingFirst();
        preferences.setAccessToken(answer.getAccessToken());
        preferences.saveProfileModel(answer.getData());
    }

    @Test
    public void routesBySessionAndEateries() throws Exception {
        LoshipPreferences.requireInstance().logout();
        CorePreferences.getInstance().setSmsResendWaitingSeconds(300);
        assertEquals("openLogin", route());
        // The start also keeps the config's wait before a code may be sent again.
        for (int i = 0; i < 100 && CorePreferences.getInstance().getSmsResendWaitingSeconds() != 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(60, CorePreferences.getInstance().getSmsResendWaitingSeconds());

        signIn("0902345678", "matkhau456");
        assertEquals("openMerchantHome", route());
        assertEquals(503, LoshipPreferences.requireInstance().getEatery().getId());

        signIn("0901234567", "matkhau123");
        assertEquals("openChooseMerchant", route());

        signIn("0903456789", "matkhau789");
        assertEquals("showNoEatery", route());
    }

    /** With the server out of reach on start (its config failing), the start still goes on to the landing. */
    @Test
    public void aFailedConfigStillLeadsToTheLanding() throws Exception {
        LoshipPreferences.requireInstance().logout();
        StubServer.stop();
        for (int i = 0; i < 100 && reachable(); i++) Thread.sleep(50);
        try {
            assertEquals("openLogin", route());
        } finally {
            StubServer.start(443);
        }
    }

    /** Whether the stand-in server still takes connections on this machine's 443. */
    static boolean reachable() {
        try (java.net.Socket ignored = new java.net.Socket(java.net.InetAddress.getLoopbackAddress(), 443)) {
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    /** The screen the start screen opens for this intent, and the request it opens it for. */
    private static org.robolectric.shadows.ShadowActivity.IntentForResult started(Intent intent) throws InterruptedException {
        return started(Robolectric.buildActivity(SplashActivity.class, intent).setup().get());
    }

    private static org.robolectric.shadows.ShadowActivity.IntentForResult started(Activity splash) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(splash).getNextStartedActivityForResult();
            if (next != null) return next;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return null;
    }

    private static String started() throws InterruptedException {
        org.robolectric.shadows.ShadowActivity.IntentForResult next = started(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        return next.intent.getComponent().getShortClassName() + " " + next.requestCode;
    }

    @Test
    public void theSplashOpensHomeForOneEateryAndTheSwitcherForSeveral() throws Exception {
        signIn("0902345678", "matkhau456");
        assertEquals(".screens.home.activity.HomeActivity -1", started());

        signIn("0901234567", "matkhau123");
        assertEquals(".screens.merchant_switcher.activity.MerchantSwitcherActivity 273", started());
    }

    /** The switcher the start opens for several eateries: the eatery tapped is kept and home opens; no pick (not OK) opens nothing. */
    @Test
    public void theEateryPickedOnTheSwitcherIsKeptAndHomeOpens() throws Exception {
        signIn("0901234567", "matkhau123");
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            org.robolectric.shadows.ShadowActivity.IntentForResult opened = started(splash);
            Activity switcher = Robolectric.buildActivity(lozi.loship_merchant.screens.merchant_switcher.activity.MerchantSwitcherActivity.class, opened.intent).setup().get();
            androidx.recyclerview.widget.RecyclerView rows = switcher.findViewById(lozi.loship_merchant.R.id.recycler_view);
            for (int i = 0; i < 250 && (rows.getAdapter() == null || rows.getAdapter().getItemCount() < 2); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            ShadowLooper.idleMainLooper();
            assertEquals("Cà Phê Cô Lan", ((android.widget.TextView) rows.getChildAt(1).findViewById(lozi.loship_merchant.R.id.tv_name)).getText().toString());
            rows.getChildAt(1).performClick();
            for (int i = 0; i < 250 && !switcher.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(Activity.RESULT_OK, shadowOf(switcher).getResultCode());
            assertEquals(502, LoshipPreferences.requireInstance().getEatery().getId());
            shadowOf(splash).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
            assertTrue(!splash.isFinishing());
            shadowOf(splash).receiveResult(opened.intent, Activity.RESULT_OK, null);
            Intent home = started(splash).intent;
            assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
            // Home loads the eatery picked (the start gives it no EATERY_ID): no refusal of an unknown eatery.
            Robolectric.buildActivity(HomeActivity.class, home).setup();
            String refused = RuntimeEnvironment.getApplication().getString(lozi.loship_merchant.R.string.message_error_message, "HTTP 404 Not Found");
            for (int i = 0; i < 150 && !org.robolectric.shadows.ShadowToast.showedToast(refused); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue(refused, !org.robolectric.shadows.ShadowToast.showedToast(refused));
            assertEquals(502, LoshipPreferences.requireInstance().getEatery().getId());
        } finally {
            MerchantSession.signIn();
        }
    }

    /** What the start screen opens when a push linking to this screen with these extras is tapped (RedirectActivity hands it on). */
    @SafeVarargs
    private static Intent opened(String link, kotlin.Pair<String, ?>... extras) throws InterruptedException {
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), RedirectActivity.class).setData(Uri.parse(link))
                .putExtras(androidx.core.os.BundleKt.bundleOf(extras));
        Intent splash = shadowOf(Robolectric.buildActivity(RedirectActivity.class, tap).setup().get()).getNextStartedActivityForResult().intent;
        org.robolectric.shadows.ShadowActivity.IntentForResult next = started(splash);
        return next == null ? null : next.intent;
    }

    private static kotlin.Pair<String, Object> extra(String key, Object value) {
        return new kotlin.Pair<>(key, value);
    }

    /** Signed in as the seed's merchant (eateries 501 and 502), working in 501. */
    private static void inEatery501() {
        signIn("0901234567", "matkhau123");
        MerchantSession.signIn();
    }

    @Test
    public void aPushLinkOpensTheScreenItNamesAndAnOrderOfAnotherMerchantOpensHome() throws Exception {
        inEatery501();
        Intent order = opened("loshipmerchant://order", extra("EATERY_ID", 501), extra("ID_ORDER_DESTROY", 7), extra("code_order", "LS7"));
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(7, order.getIntExtra("ID_ORDER_DESTROY", 0));
        assertEquals("LS7", order.getStringExtra("code_order"));

        Intent dish = opened("loshipmerchant://supply-items?dishId=12", extra("EATERY_ID", 501));
        assertEquals(HomeActivity.class.getName(), dish.getComponent().getClassName());
        assertEquals(12, dish.getIntExtra("DISH_ID", 0));
        assertTrue(dish.hasExtra("MOVE_TAB_LO_SUPPLY"));
        Intent ofAnother = opened("loshipmerchant://supply-items?dishId=12", extra("EATERY_ID", 502), extra("open_same_eatery_supply_item", true));
        assertEquals(502, ofAnother.getIntExtra("EATERY_ID", 0));
        assertTrue(ofAnother.getBooleanExtra("IS_SWITCH_MERCHANT", false));

        Intent notMine = opened("loshipmerchant://order", extra("EATERY_ID", 999), extra("ID_ORDER_DESTROY", 8));
        assertEquals(HomeActivity.class.getName(), notMine.getComponent().getClassName());
        assertEquals(501, LoshipPreferences.requireInstance().getEatery().getId());
    }

    @Test
    public void eachScreenAPushNamesIsOpened() throws Exception {
        inEatery501();
        String[][] pushes = { // link, its extra (501, as is EATERY_ID), the screen opened (or its link), an extra it gets
                {"order_report", "", "HomeActivity", "MOVE_TAB_REPORT"},
                {"losupply", "", "HomeActivity", "MOVE_TAB_LO_SUPPLY"},
                {"review", "", "MerchantDetailActivity", "EATERY_ID"},
                {"notification", "", "NotificationActivity", "OPEN_ACTIVITY_FROM_NOTI"},
                {"referral_home", "", "ReferralHomeActivity", ""},
                {"merchant_info_switch", "", "HomeActivity", "IS_SWITCH_MERCHANT"},
                {"ad_extend", "", "HomeActivity", "MOVE_TO_ADS"},
                {"ad_purchase_success", "ADS_ID", "MerchantAdsActivity", "ADS_ID"},
                {"purchase_eatery_shipping_fee_package_success", "FREE_SHIP_ID", "MerchantFreeShipActivity", "FREE_SHIP_ID"},
                {"open_promotion_detail", "PROMOTION_ID", "ListPromotionActivity", "PROMOTION_ID"},
                {"order_lo_supply", "EATERY_BUYEER_LOSUPPLY_ID", "LoSupplyOrderDetailActivity", "ORDER_ID"},
                {"warehouse_order_need_returned", "REQUEST_RETURN_ORDER_ID", "HomeActivity", "REQUEST_RETURN_ORDER_ID"},
                {"events/501", "", "HomeActivity", "EVENT_ID"},
                {"open_ad_section_on_user_app", "SECTION_ID", "loship://sections/501", ""},
                {"appStore", "", "https://play.google.com/store/apps/details?id=lozi.loship_merchant", ""}};
        StringBuilder expected = new StringBuilder();
        StringBuilder got = new StringBuilder();
        for (String[] push : pushes) {
            Intent next = opened("loshipmerchant://" + push[0], extra("EATERY_ID", 501), extra(push[1], 501));
            expected.append(push[0]).append(' ').append(push[2]).append(' ').append(push[3]).append('\n');
            got.append(push[0]).append(' ').append(next.getComponent() == null ? next.getData() : next.getComponent().getClassName()
                    .replaceAll(".*\\.", "")).append(' ').append(next.hasExtra(push[3]) ? push[3] : "").append('\n');
        }
        assertEquals(expected.toString(), got.toString());
    }

    /** A push whose payload (its "message") names the screen itself: LoSupply (after a switch of merchant too) or the notifications; one naming none goes by its link. */
    @Test
    public void aPushsMessageNamesItsScreen() throws Exception {
        inEatery501();
        String losupply = "{\"data\":{\"screenInfo\":{\"name\":\"losupply\"}}}";
        assertTrue(opened("loshipmerchant://home", extra("message", losupply)).hasExtra("MOVE_TAB_LO_SUPPLY"));
        Intent switched = opened("loshipmerchant://home", extra("message", losupply), extra("IS_SWITCH_MERCHANT", true));
        assertTrue(switched.hasExtra("MOVE_TAB_LO_SUPPLY") && switched.getBooleanExtra("IS_SWITCH_MERCHANT", false));
        assertEquals(".notification.NotificationActivity", opened("loshipmerchant://home",
                extra("message", "{\"data\":{\"screenInfo\":{\"name\":\"notification\"}}}")).getComponent().getShortClassName());
        assertEquals(".screens.order.activity.OrderActivity", opened("loshipmerchant://order", extra("message", "{\"data\":{}}"),
                extra("EATERY_ID", 501), extra("ID_ORDER_DESTROY", 7)).getComponent().getShortClassName());
    }

    /** The customer app's page of an eatery a push names: in the app when it is installed (its link, else its slug), else its store page. */
    @Test
    public void aCustomerAppEateryOpensInThatAppOrItsStore() throws Exception {
        inEatery501();
        Intent store = opened("loshipmerchant://loship_user_eatery", extra("EATERY_ID", 501), extra("EATERY_USERNAME", "buncolan"));
        assertEquals("https://play.google.com/store/apps/details?id=lozi.loship_user", store.getDataString());

        android.content.pm.PackageInfo customerApp = new android.content.pm.PackageInfo();
        customerApp.packageName = LoshipLauncher.PACKAGE;
        customerApp.applicationInfo = new android.content.pm.ApplicationInfo();
        customerApp.applicationInfo.packageName = LoshipLauncher.PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(customerApp);
        Intent page = opened("loshipmerchant://loship_user_eatery", extra("EATERY_ID", 501), extra("EATERY_USERNAME", "buncolan"), extra("EATERY_SLUG", "bun-bo-co-lan"));
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://loship.example/buncolan", page.getDataString());

        // No username: the slug's page, in the customer app.
        Intent slug = opened("loshipmerchant://loship_user_eatery", extra("EATERY_ID", 501), extra("EATERY_USERNAME", ""), extra("EATERY_SLUG", "bun-bo-co-lan"));
        assertEquals("loship://b/bun-bo-co-lan", slug.getDataString());
        assertEquals(LoshipLauncher.PACKAGE, slug.getPackage());
        assertTrue((slug.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Neither: the eatery's page by its id.
        assertEquals("loship://eateries/501", opened("loshipmerchant://loship_user_eatery", extra("EATERY_ID", 501)).getDataString());
    }

    /** Where a link opened on the phone leads by its path (UriParser's reading of it), as the start screen hands it on. */
    private static String link(String link) throws InterruptedException {
        return route(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).putExtra("DATA_EXTRA", new android.os.Bundle()));
    }

    @Test
    public void aLinksPathNamesItsScreenAndAnUnknownLinkOpensHome() throws Exception {
        inEatery501();
        assertEquals("openPromotionCode [GIAM20]", link("https://merchant.example/khuyen-mai/GIAM20"));
        assertEquals("openPromotions", link("https://merchant.example/khuyen-mai"));
        assertEquals("openPromotionCode [ABC]", link("https://merchant.example/promotions?code=ABC"));
        assertEquals("openAdvertisement [501]", link("https://merchant.example/ghim-top/501"));
        assertEquals("openAdvertisement [501]", link("https://merchant.example/advertisements"));
        assertEquals("openMain", link("https://merchant.example/advertisements?eateryId=503"));
        assertEquals("openMenu [501, false, true]", link("https://merchant.example/bunbocolan/menu"));
        assertEquals("openMain", link("https://merchant.example/phoanhtu/menu"));
        assertEquals("openSupply", link("https://wholesale.example"));
        assertEquals("openSupplyPage [12]", link("https://wholesale.example/12-rau-cu"));
        assertEquals("openBannerEvent [7]", link("https://catalog.example/su-kien/7"));
        assertEquals("openSupplyItem [3011]", link("https://wholesale.example/nuoc-mam/3011-nuoc-mam-1-lit"));
        assertEquals("openSupply", link("https://wholesale.example/nuoc-mam/nuoc-mam-1-lit"));
        assertEquals("openMain", link("https://merchant.example/khong-co-trang-nay"));
        assertEquals(501, LoshipPreferences.requireInstance().getEatery().getId());
    }

    /** The screen of the app that takes this link tapped in a browser (the package manager resolving it from the manifest), else "none". */
    private static String taker(Intent tap) {
        android.content.pm.ResolveInfo to = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(tap, 0);
        return to == null ? "none" : to.activityInfo.name.replaceAll(".*\\.", "");
    }

    /** What the start opens for a link tapped in a browser (which names itself in the link's extras). */
    private static Intent tapped(String link) throws InterruptedException {
        Intent tap = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
                .putExtra(android.provider.Browser.EXTRA_APPLICATION_ID, "com.android.chrome");
        assertEquals("RedirectActivity", taker(tap));
        tap.setClassName(RuntimeEnvironment.getApplication(), RedirectActivity.class.getName());
        return started(shadowOf(Robolectric.buildActivity(RedirectActivity.class, tap).setup().get()).getNextStartedActivityForResult().intent).intent;
    }

    @Test
    public void aLinkFromOutsideReachesTheStartThroughTheManifest() throws Exception {
        inEatery501();
        assertEquals("GIAM20", tapped("https://merchant.example/khuyen-mai/GIAM20").getStringExtra("PROMOTION_CODE"));
        assertTrue(tapped("loshipmerchant://order_report").hasExtra("MOVE_TAB_REPORT"));
        assertTrue(tapped("loshipmerchant://appStore").getDataString().endsWith("id=lozi.loship_merchant"));
        // A page it does not know opens home; another site's link is not taken, the payment app's return goes to its own screen.
        assertEquals(HomeActivity.class.getName(), tapped("https://merchant.example/khong-co-trang-nay").getComponent().getClassName());
        assertEquals("none", taker(new Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example/khuyen-mai/GIAM20"))));
        assertEquals("ContractsMerchantActivity", taker(new Intent(Intent.ACTION_VIEW, Uri.parse("loshipmerchant://contract"))));
    }
}

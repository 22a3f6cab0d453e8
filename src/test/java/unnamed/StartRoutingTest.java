package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import lozi.core.model.LoginResponse;
import lozi.ship.model.request.RegisterParam;
import stubserver.StubServer;

/**
 * Where the start sends the user (DeepLinkPresenter, as SplashActivity runs it, against the
 * stand-in): no session to the landing, an account with one eatery to its home (the eatery kept),
 * with several to the merchant switcher, with none to the empty-eatery screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    /** The route the presenter takes: the first DeepLinkView call it makes. */
    private static String route() throws InterruptedException {
        List<String> calls = new ArrayList<>();
        DeepLinkView splash = (DeepLinkView) Proxy.newProxyInstance(DeepLinkView.class.getClassLoader(),
                new Class<?>[]{DeepLinkView.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "hashCode": return 0;
                        case "equals": return proxy == args[0];
                        case "toString": return "splash";
                        default: calls.add(method.getName()); return null;
                    }
                });
        new DeepLinkPresenter(splash).onStart();
        for (int i = 0; i < 250 && calls.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return calls.isEmpty() ? "nothing" : calls.get(0);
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
        assertEquals("openLogin", route());

        signIn("0902345678", "matkhau456");
        assertEquals("openMerchantHome", route());
        assertEquals(503, LoshipPreferences.requireInstance().getEatery().getId());

        signIn("0901234567", "matkhau123");
        assertEquals("openChooseMerchant", route());

        signIn("0903456789", "matkhau789");
        assertEquals("showNoEatery", route());
    }

    /** The screen the launcher's SplashActivity starts, and the request it starts it for. */
    private static String started(Class<? extends Activity> splashClass) throws InterruptedException {
        Activity splash = Robolectric.buildActivity(splashClass, new Intent(RuntimeEnvironment.getApplication(), splashClass)).setup().get();
        for (int i = 0; i < 250; i++) {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(splash).getNextStartedActivityForResult();
            if (next != null) return next.intent.getComponent().getShortClassName() + " " + next.requestCode;
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return "nothing";
    }

    @Test
    public void theSplashOpensHomeForOneEateryAndTheSwitcherForSeveral() throws Exception {
        Class<? extends Activity> splash = lozi.loship_merchant.screens.splash.activity.SplashActivity.class;
        signIn("0902345678", "matkhau456");
        assertEquals(".screens.home.activity.HomeActivity -1", started(splash));

        signIn("0901234567", "matkhau123");
        assertEquals(".screens.merchant_switcher.activity.MerchantSwitcherActivity 273", started(splash));
    }
}

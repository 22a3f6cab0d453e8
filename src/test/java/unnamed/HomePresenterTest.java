/*
 * Tests HomePresenter against the StubServer on port 443, which is started once for the class.
 * Before each test, the preferences, resources and API client are set up and the seed merchant is
 * signed in. Each test then drives the presenter and reads the result from one of two places: the
 * print bill kept in LoshipPreferences, or the names of the screen methods the presenter called.
 * Background work is awaited by sleeping and draining the main looper in short rounds, so every
 * wait has an upper bound rather than an exact end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import stubserver.StubServer;

/** The home screen's presenter: the receipt templates printing uses, and the contract the eatery needs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomePresenterTest {
    /**
     * Holds the name of each OrderMenuView method the presenter invoked, in call order. JUnit
     * makes a new instance per test, so each test starts with an empty list unless it clears the
     * list itself.
     */
    final List<String> calls = new ArrayList<>();

    /** The home screen, recording what the presenter asks of it. */
    OrderMenuView screen() {
        // A dynamic proxy implements the whole view. Every call only records its method name and
        // returns null, so a view method with a primitive return type would throw when the null is
        // unboxed.
        return (OrderMenuView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{OrderMenuView.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        // Creates the preferences singleton on the Robolectric application, so that the later
        // requireInstance calls in the tests find it.
        LoshipPreferences.getInstance(RuntimeEnvironment.getApplication());
        ResourceUtils2.init(RuntimeEnvironment.getApplication());
        ApiClient2.init();
        MerchantSession.signIn();
    }

    /**
     * Each round sleeps 25 ms so background threads can post their results, then runs what they
     * posted on the main looper. For example, idle(60) waits about 1.5 s.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Polls for up to 200 rounds (about 5 s) until the stored print bill has the given header. On
     * timeout it returns quietly, so the assertion that follows reports the failure.
     */
    private static void awaitPrintBill(String header) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            if (LoshipPreferences.requireInstance().getPrintBill() != null
                    && header.equals(LoshipPreferences.requireInstance().getPrintBill().getHeader())) return;
            idle(1);
        }
    }

    @Test
    public void receiptTemplatesComeFromTheServerOrFromTheAppWhenItFails() throws Exception {
        HomePresenter presenter = new HomePresenter(screen());
        presenter.onShow();
        awaitPrintBill("<h3>$EATERY_NAME</h3><p>Hoá đơn #$CODE, $TIME</p>");
        assertEquals("<p>Tạm tính: $PRICE</p>", LoshipPreferences.requireInstance().getPrintBill().getTotalTerm());

        // With this token in place, the template request in the second onShow is expected to fail.
        // The stored header must then be the app's own bill_header resource, not the server's
        // template.
        ApiClient2.setAccessToken("het-han");
        presenter.onShow();
        String appHeader = ResourceUtils2.getString(lozi.loship_merchant.R.string.bill_header);
        awaitPrintBill(appHeader);
        assertEquals(appHeader, LoshipPreferences.requireInstance().getPrintBill().getHeader());
    }

    @Test
    public void onlyAnEateryWithoutAContractIsToldItNeedsOne() throws Exception {
        // A session with a null third argument is the case this test expects to be told it needs a
        // contract. Polling stops as soon as showContractRequired is recorded, or after 400
        // rounds.
        MerchantSession.session("0902345678", "matkhau456", null);
        new HomePresenter(screen()).loadContract();
        for (int i = 0; i < 400 && !calls.contains("showContractRequired"); i++) idle(1);
        assertTrue("the home screen was asked: " + calls, calls.contains("showContractRequired"));

        // The negative case has no event to wait for, so the test idles a fixed 60 rounds (about
        // 1.5 s) and then checks that the call never came.
        calls.clear();
        MerchantSession.signIn();
        new HomePresenter(screen()).loadContract();
        idle(60);
        assertFalse(calls.contains("showContractRequired"));
    }
}

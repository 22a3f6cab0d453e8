/*
 * Robolectric tests of MerchantPresenter under a plain Application, against a stub server on port
 * 443. tab() gives the presenter a proxy MerchantView2 that records each call's name in calls and
 * its arguments in args. await polls those records while idling the main looper, because the
 * presenter answers asynchronously.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.operation_time.OperationTimeViewModel;
import stubserver.StubServer;

/** The merchant tab's presenter (HomeActivity's tab 3) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MerchantPresenterTest {
    final List<String> calls = new ArrayList<>();
    /**
     * Keyed by method name, so a repeated call keeps only its latest arguments.
     */
    final Map<String, Object[]> args = new HashMap<>();

    /** The merchant tab, recording what the presenter asks of it. */
    MerchantView2 tab() {
        return (MerchantView2) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{MerchantView2.class},
                (proxy, method, a) -> {
                    // The presenter may call the view off the test thread, so these writes and
                    // await's reads share this lock.
                    synchronized (calls) {
                        calls.add(method.getName());
                        args.put(method.getName(), a);
                    }
                    // View methods that return a String get an empty string instead of null.
                    return method.getReturnType() == String.class ? "" : null;
                });
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        // Under a plain Application these are set up here before the sign-in needs them.
        LoshipPreferences.getInstance(RuntimeEnvironment.getApplication());
        ResourceUtils2.init(RuntimeEnvironment.getApplication());
        ApiClient2.init();
        MerchantSession.signIn();
    }

    /**
     * Polls up to 400 times, 25 ms apart, and idles the main looper each round so posted callbacks
     * run. On timeout it returns quietly and the assertions that follow fail.
     */
    private void await(String call) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            synchronized (calls) {
                if (calls.contains(call)) return;
            }
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theTabShowsTheEateryItsHoursAndItsBankAccount() throws Exception {
        MerchantPresenter presenter = new MerchantPresenter(tab());
        presenter.loadData();
        presenter.loadOperationTimes();
        await("displayEatery");
        await("setOperationTimes");
        await("setBankCard");
        assertEquals(501, ((EaterySojuModel) args.get("displayEatery")[0]).getId());
        List<OperationTimeViewModel> week = (List<OperationTimeViewModel>) args.get("setOperationTimes")[0];
        assertEquals(7, week.size());
        assertEquals("0071000123456", args.get("setBankCard")[1]);
        assertFalse(calls.contains("showBankCardCreate"));
    }

    @Test
    public void aNewAvatarIsSentAndShownAndNoPictureSendsNothing() throws Exception {
        MerchantPresenter presenter = new MerchantPresenter(tab());
        // Checked at once: a null bitmap must not start the loading state.
        presenter.uploadAvatar(null);
        assertFalse(calls.contains("setAvatarLoading"));

        // The eatery is set directly from minimal JSON holding only id 501, so the upload runs
        // without loadData.
        presenter.eatery = new com.google.gson.Gson().fromJson("{\"id\":501}", EaterySojuModel.class);
        presenter.uploadAvatar(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        await("setAvatar");
        assertTrue(((String) args.get("setAvatar")[0]).contains("/avatars/501-"));
    }
}

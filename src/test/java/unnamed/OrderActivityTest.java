package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import lozi.loship_merchant.R;
import lozi.loship_merchant.screens.order.activity.OrderActivity;
import stubserver.StubServer;

/** The order detail opened as a push or a link opens it: by the order's code. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        LoshipPreferences.getInstance(RuntimeEnvironment.getApplication());
        ApiClient2.init();
        MerchantSession.signIn();
        // The sign-in keeps the account's profile, as PhoneRegisterPresenter does.
        LoshipPreferences.requireInstance().saveProfileModel(ApiClient2.createService(ConfigService.class)
                .login(SignInTest.LOGIN, new lozi.ship.model.request.RegisterParam("0901234567", "matkhau123", "84"))
                .blockingFirst().getData());
    }

    private static OrderActivity open(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class);
        intent.putExtra("code_order", code);
        return Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(25, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void orderOpenedByCodeListsItsRows() throws Exception {
        OrderActivity activity = open("LS9001");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("LS9001", activity.presenter.order.getCode());
        // info, print, one row a line, actions and the order's action row at least
        int lines = activity.presenter.order.getLines().size();
        assertTrue(list.getAdapter().getItemCount() + " rows for " + lines + " lines", list.getAdapter().getItemCount() >= 4 + lines);
    }

    @Test
    public void unknownCodeIsToldInTheNoOrderDialog() throws Exception {
        OrderActivity activity = open("KHONGCO");
        await(() -> activity.noOrderDialog != null && activity.noOrderDialog.isAdded());
        assertNotNull(activity.noOrderDialog);
        assertTrue(activity.noOrderDialog.isAdded());
    }
}

package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.OrderModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.screens.export.ExportToolActivity;
import stubserver.StubServer;

/**
 * Export from an order: the export tool opened with the order, a dish code typed on the code tab
 * finds its line, the export takes it out of the warehouse; a code of no line is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportToolTest {
    private static final String ORDER = "{\"id\":9101,\"code\":\"LS9101\",\"lines\":["
            + "{\"id\":1,\"dishId\":3011,\"name\":\"Nước mắm 1 lít\",\"quantity\":2,\"exportStatus\":\"processing\"},"
            + "{\"id\":2,\"dishId\":3012,\"name\":\"Đường cát 1 kg\",\"quantity\":1,\"exportStatus\":\"processing\"}]}";

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        MerchantSession.signIn();
        Gson gson = new Gson();
        LoshipPreferences.requireInstance().saveEaterySoju(gson.fromJson("{\"id\":501,\"warehouse\":{\"id\":71}}", EaterySojuModel.class));
        LoshipPreferences.requireInstance().saveProfileModel(gson.fromJson("{\"id\":1001}", ProfileModel.class));
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Types a quantity and then a dish code on the code tab, as the merchant does. */
    private static void enter(View root, String quantity, String code) throws InterruptedException {
        // A typed quantity clears the code field, so the quantity comes first.
        ((EditText) root.findViewById(R.id.edtQuantity)).setText(quantity);
        long typed = System.currentTimeMillis();
        waitUntil(() -> System.currentTimeMillis() - typed > 400);
        ((EditText) root.findViewById(R.id.edtInputCode)).setText(code);
    }

    @Test
    public void typedCodeFindsItsLineAndExportsIt() throws Exception {
        ExportToolActivity activity = Robolectric.buildActivity(ExportToolActivity.class,
                ExportToolActivity.newIntent(Robolectric.buildActivity(android.app.Activity.class).get(),
                        new Gson().fromJson(ORDER, OrderModel.class))).setup().get();
        View root = activity.getSupportFragmentManager().getFragments().get(1).requireView();
        TextView name = root.findViewById(R.id.tvResult);
        View export = root.findViewById(R.id.btnExport);

        enter(root, "1", "999");
        waitUntil(() -> name.getText().toString().equals(activity.getString(R.string.qr_not_found_dish)));
        assertEquals(activity.getString(R.string.qr_not_found_dish), name.getText().toString());

        enter(root, "1", "3011");
        waitUntil(() -> name.getText().toString().equals("Nước mắm 1 lít"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.viewWrongQuantity).getVisibility());
        assertFalse(export.isEnabled());

        enter(root, "2", "3011");
        waitUntil(() -> export.isEnabled());
        int before = WarehouseUseCase.obtain().getDishInfo(3011).blockingFirst().getWallet().getStockCount();
        export.performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.export_success_messsage), ShadowToast.getTextOfLatestToast());
        assertEquals(before - 2, WarehouseUseCase.obtain().getDishInfo(3011).blockingFirst().getWallet().getStockCount());
        assertFalse(activity.isFinishing());

        // The second line's dish has no stock in the warehouse: the export is refused.
        ShadowToast.reset();
        enter(root, "1", "3012");
        waitUntil(() -> export.isEnabled() && name.getText().toString().equals("Đường cát 1 kg"));
        export.performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.error_export), ShadowToast.getTextOfLatestToast());
    }
}

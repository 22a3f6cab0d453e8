package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.LineModel;
import lozi.loship_merchant.models.eatery.EaterySojuModel;
import lozi.loship_merchant.models.profile.ProfileModel;
import lozi.loship_merchant.screens.order.activity.OrderActivity;
import lozi.loship_merchant.screens.warehouse.export.MapExportActivity;
import stubserver.StubServer;

/**
 * An order's line, tapped on the order screen of an eatery shipping through LoSupply, opens the
 * warehouse map of that line's export; for an eatery without LoSupply shipping it opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderLineExportTest {
    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    /** Taps the order's line row showing the dish and returns the screen then started. */
    private static Intent tap(OrderActivity order, String dish) throws InterruptedException {
        RecyclerView rows = order.findViewById(R.id.recycler_view);
        View row = null;
        for (int i = 0; i < 750 && row == null; i++) {
            Thread.sleep(20);
            // The order screen applies its order 200 ms later on the main clock.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 6000);
            for (int j = 0; j < rows.getChildCount(); j++) {
                TextView name = rows.getChildAt(j).findViewById(R.id.tv_line_name);
                if (name != null && name.getText().toString().contains(dish)) row = rows.getChildAt(j);
            }
        }
        row.performClick();
        return shadowOf(order).getNextStartedActivity();
    }

    private static OrderActivity open(String soju) {
        LoshipPreferences.requireInstance().saveEaterySoju(new Gson().fromJson(soju, EaterySojuModel.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("code_order", "LS9006");
        return Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
    }

    @Test
    public void aLineOfALoSupplyEateryOpensItsExportMap() throws Exception {
        MerchantSession.signIn();
        EaterySojuModel before = LoshipPreferences.requireInstance().getEaterySoju();
        ProfileModel profile = LoshipPreferences.requireInstance().getProfileModel();
        // The profile the sign-in keeps: the order screen reads its roles.
        LoshipPreferences.requireInstance().saveProfileModel(new Gson().fromJson("{\"id\":1001}", ProfileModel.class));
        try {
            OrderActivity order = open("{\"id\":501,\"shippingServices\":[{\"name\":\"loship\"},{\"name\":\"losupply\"}]}");
            Intent first = tap(order, "Bún bò Huế");
            assertEquals(MapExportActivity.class.getName(), first.getComponent().getClassName());
            assertEquals(111, ((LineModel) first.getSerializableExtra("LINE_EXPORT")).getDishId());
            assertEquals(112, ((LineModel) tap(order, "Bún bò giò heo").getSerializableExtra("LINE_EXPORT")).getDishId());

            assertNull(tap(open("{\"id\":501,\"shippingServices\":[{\"name\":\"loship\"}]}"), "Bún bò Huế"));
        } finally {
            LoshipPreferences.requireInstance().saveEaterySoju(before);
            LoshipPreferences.requireInstance().saveProfileModel(profile);
        }
    }
}

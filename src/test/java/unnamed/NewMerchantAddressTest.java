package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lozi.loship_merchant.models.address.AddressModel;
import stubserver.StubServer;

/**
 * New merchant, address step: the map picker's presenter (AddressPickerPresenter, as
 * AddressPickerFragment drives it) names the point the map stopped on and, on continue, hands back
 * that address with its district from the stand-in maps proxy; continue before any point is named
 * does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMerchantAddressTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("native.secret.key", "test-client-key");
        StubServer.start(443);
    }

    static final class Map implements AddressMapView {
        String shown;
        AddressModel picked;
        LatLng point;
        String full;

        public void showError(String message) { throw new AssertionError(message); }
        public void showMessage(String message) { shown = message; }
        public void showPickedAddress(AddressModel address, LatLng latLng, String text) { picked = address; point = latLng; full = text; }
    }

    private static void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theMapsPointBecomesTheFormsAddress() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Map map = new Map();
        AddressPickerPresenter presenter = new AddressPickerPresenter(map);
        presenter.fetchShippingAddress();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(map.picked);

        LatLng point = new LatLng(10.7589, 106.6795);
        presenter.requestAddress(point, activity);
        waitUntil(() -> map.shown != null);
        assertEquals("45 Nguyễn Trãi, Phường 2, Quận 5, Hồ Chí Minh", map.shown);

        presenter.fetchShippingAddress();
        waitUntil(() -> map.picked != null);
        assertEquals(5, map.picked.getDistrictId());
        assertEquals(point, map.point);
        assertEquals(map.shown, map.full);
    }
}

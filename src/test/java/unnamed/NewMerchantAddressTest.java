package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import android.app.Activity;
import android.content.Intent;


import lozi.loship_merchant.screens.map_v2.MapPickerActivity;
import lozi.loship_merchant.screens.merchant_new.activity.NewMerchantActivity;

import lozi.loship_merchant.models.address.AddressModel;
import stubserver.StubServer;

/**
 * New merchant, address step: the map picker's presenter (AddressPickerPresenter, as
 * AddressPickerFragment drives it) names the point the map stopped on and, on continue, hands back
 * that address with its district from the stand-in maps proxy; continue before any point is named
 * does nothing. The form (NewMerchantActivity) opens the map picker, whose address search lists
 * the typed street's place, and takes the address it hands back.
 */
@RunWith(RobolectricTestRunner.class)
public class NewMerchantAddressTest {

    @BeforeClass
    public static void startServer() throws Exception {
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
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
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

    @Test
    public void theFormTakesTheAddressTheMapPickerHandsBack() throws Exception {
        MerchantSession.session("0903456789", "matkhau789", null);
        LoshipPreferences.requireInstance().clearNewMerchantRegister();
        NewMerchantActivity activity = Robolectric.buildActivity(NewMerchantActivity.class,
                NewMerchantActivity.createIntent(RuntimeEnvironment.getApplication(), false, null)).setup().get();
        NewMerchantPhaseOneFragment form = (NewMerchantPhaseOneFragment) activity.getSupportFragmentManager()
                .findFragmentById(lozi.loship_merchant.R.id.fragment_container);
        form.openMapPicker();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MapPickerActivity.class.getName(), picker.intent.getComponent().getClassName());

        // The map picker opens on its address search: the street typed lists the maps proxy's place
        // as the screen lays the list out, and the place tapped is handed back.
        MapPickerActivity map = Robolectric.buildActivity(MapPickerActivity.class, picker.intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View search = map.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchAddressFragment).findFirst().get().getView();
        android.widget.EditText input = search.findViewById(lozi.loship_merchant.R.id.searchInput);
        input.setText("Hàng Bài ");
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        androidx.recyclerview.widget.RecyclerView places = search.findViewById(lozi.loship_merchant.R.id.recycler_view);
        waitUntil(() -> places.getChildCount() > 0);
        View place = places.getChildAt(0);
        assertTrue(place.isShown() && place.getHeight() > 0);
        place.performClick();
        waitUntil(map::isFinishing);
        shadowOf(activity).receiveResult(picker.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The form holds it (its draft is stored only once the form is complete).
        assertTrue(((EateryInfoPresenter) form.presenter).newMerchant.getAddress().contains("Hàng Bài"));
        assertEquals(21.0245, ((EateryInfoPresenter) form.presenter).newMerchant.getLat(), 1e-4);
    }
}

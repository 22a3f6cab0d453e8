/*
 * Runs SearchActivity in a fixed phone-size configuration against StubServer. search types text
 * into the input and fires the IME search action. await sleeps and idles the main looper until a
 * condition holds or about five seconds pass. The first test repeats search, tap and result check
 * for two places; the second checks that a four-character query shows neither rows nor the loading
 * view.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.maps.SearchActivity;
import stubserver.StubServer;

/**
 * The address search the map screen opens (SearchActivity): typed text lists the stand-in maps
 * proxy's places, a picked one is geocoded and handed back with its coordinates; a query of five
 * characters or fewer is not sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AddressSearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    @Before
    public void signIn() {
        ApiClient2.init();
        MerchantSession.signIn();
    }

    /**
     * Gives up after 200 rounds of 25 ms, about 5 s, without failing; the assertion that follows
     * reports the timeout.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Returns the list at once; rows arrive asynchronously, so callers await before reading the
     * adapter.
     */
    static RecyclerView search(SearchActivity activity, String text) {
        EditText input = activity.findViewById(R.id.searchInput);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity.findViewById(R.id.recycler_view);
    }

    @Test
    public void aPickedPlaceComesBackWithItsCoordinates() throws Exception {
        String[][] places = {{"Lê Lợi", "10.7731"}, {"Hàng Bài", "21.0245"}};
        for (String[] place : places) {
            SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                    new Intent(Intent.ACTION_VIEW)).setup().visible().get();
            // Each place gets its own activity; the LAT extra must match place[1] within 1e-4, and
            // the full address must contain the typed name.
            RecyclerView list = search(activity, place[0] + " ");
            await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            assertEquals(1, list.getAdapter().getItemCount());
            list.scrollToPosition(0);
            MenuToolTest.tap(list.findViewHolderForAdapterPosition(0).itemView);
            // The tap is followed by a geocode request, so the result is read only once the
            // activity is finishing.
            await(activity::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            Intent result = shadowOf(activity).getResultIntent();
            assertEquals(Double.parseDouble(place[1]), result.getDoubleExtra("LAT", 0), 1e-4);
            assertTrue(result.getStringExtra("ADDRESS_FULL").contains(place[0]));
        }
    }

    @Test
    public void aShortQueryIsNotSent() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        RecyclerView list = search(activity, "Lê L");
        // The sleep and idle give any request time to answer; an adapter still null means nothing
        // was listed and counts as zero rows.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(0, list.getAdapter() == null ? 0 : list.getAdapter().getItemCount());
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.viewLoading).getVisibility());
    }
}

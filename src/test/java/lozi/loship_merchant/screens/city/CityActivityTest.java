/*
 * Runs CityActivity against the stub server. With an empty stored city list, it must fetch the
 * cities and show them as rows. It must save them to the preferences. It must return the tapped
 * row's name and id as an OK result and finish. Pressing back must return CANCELED and finish.
 * waitForRows polls the list, because the fetched rows appear only after work on other threads is
 * posted back to the main looper.
 */
package lozi.loship_merchant.screens.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import lozi.loship_merchant.R;
import stubserver.StubServer;
import unnamed.LoshipPreferences;

/** The new merchant's city picker: with no stored cities it fetches them from the app config; the pick goes back as the result. */
@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    /** The list as the activity lays it out, once it shows these rows. */
    private static RecyclerView waitForRows(Activity activity, int rows) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Up to 150 rounds of advancing the main looper by 20 ms and sleeping 20 ms, about three
        // seconds in all; idleFor also moves the looper clock, so delayed posts run too.
        for (int i = 0; i < 150 && list.getChildCount() < rows; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Fails here with a message rather than letting a later getChildAt return null.
        assertTrue("the city list shows no rows", list.getChildCount() >= rows);
        return list;
    }

    @Test
    public void citiesComeFromTheConfigAndThePickIsTheResult() throws Exception {
        // An empty stored list makes the activity fetch cities from the app config instead of
        // reading them from the preferences.
        LoshipPreferences.requireInstance().saveCityList(new java.util.ArrayList<>());

        CityActivity activity = Robolectric.buildActivity(CityActivity.class).setup().visible().get();
        // The config response is expected to give two cities, one row each.
        RecyclerView list = waitForRows(activity, 2);
        assertEquals("Chọn thành phố", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Hồ Chí Minh", ((TextView) list.getChildAt(0).findViewById(R.id.tv_choice)).getText().toString());
        // The fetched list is kept for the next time.
        assertEquals(2, LoshipPreferences.requireInstance().getCityList().size());

        View row = list.getChildAt(1);
        // The row keeps its layout's height (48dp).
        assertTrue(row.isShown());
        // 48dp times the display density, rounded, is the row height in pixels; at density 1 that
        // is 48, at density 3 it is 144.
        assertEquals(Math.round(48 * activity.getResources().getDisplayMetrics().density), row.getHeight());
        // Tapping the second row sets the activity's result and finishes it.
        row.performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("Hà Nội", result.getStringExtra("CITY_NAME"));
        // The default 0 means a missing CITY_ID extra fails this check instead of passing by
        // chance.
        assertEquals(1, result.getIntExtra("CITY_ID", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backCancels() {
        CityActivity activity = Robolectric.buildActivity(CityActivity.class).setup().get();
        // onBackClicked is called directly, without clicking a view, and must still set a
        // cancelled result.
        activity.onBackClicked();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}

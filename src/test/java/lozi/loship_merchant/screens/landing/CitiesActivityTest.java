/*
 * Stores two cities, with the first one selected, then opens CitiesActivity and checks its rows.
 * Each row must show the city's name. Only the stored city may show the checkmark. Each row must
 * keep its layout height. Tapping the other row must store that row's id and post exactly one
 * SELECT_CITY event on the app's EventBus. It must also finish the activity. The fixed screen
 * qualifiers give a known density for the height check.
 */
package lozi.loship_merchant.screens.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.Disposable;
import lozi.loship_merchant.R;
import lozi.loship_merchant.models.events.Event;
import lozi.loship_merchant.screens.landing.cities.CitiesActivity;
import lozi.ship.model.AdministrationModel;
import lozi.ship.model.CityModel;
import lozi.ship.model.defination.CityType;
import stubserver.StubServer;
import unnamed.EventBus;
import unnamed.LoshipPreferences;

/** The landing ranking's city list: the stored cities with the stored one checked; a pick is stored, told to the ranking and closes the list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CitiesActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    /**
     * Builds a city entry that uses the same id for the entry and its CityModel, with a slug made
     * from that id.
     */
    private static AdministrationModel city(int id, String name) {
        AdministrationModel model = new AdministrationModel();
        model.setId(id);
        model.setType(CityType.CITY);
        model.setCity(new CityModel(id, "slug-" + id, name));
        return model;
    }

    @Test
    public void pickingACityStoresItTellsTheRankingAndCloses() {
        LoshipPreferences preferences = LoshipPreferences.requireInstance();
        preferences.saveCityList(Arrays.asList(city(1, "Hà Nội"), city(2, "Đà Nẵng")));
        // City 1 is the stored choice, so its row must carry the checkmark and the other row must
        // not.
        preferences.setCityId(1);

        CitiesActivity activity = Robolectric.buildActivity(CitiesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Draining the main looper lets the list's posted layout run before the rows are counted.
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getChildCount());
        View hanoi = list.getChildAt(0);
        View danang = list.getChildAt(1);
        assertEquals("Hà Nội", ((TextView) hanoi.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, hanoi.findViewById(R.id.iv_checked).getVisibility());
        assertTrue(danang.findViewById(R.id.iv_checked).getVisibility() != View.VISIBLE);
        // Each row is as high as its layout says (48dp).
        assertEquals(Math.round(48 * activity.getResources().getDisplayMetrics().density), hanoi.getHeight());

        List<String> events = new ArrayList<>();
        // Subscribing before the click catches every event key posted while the click is handled;
        // disposing right after stops later posts from reaching the list.
        Disposable listening = EventBus.getInstance().observe().subscribe(event -> events.add(event.getKey()));
        danang.performClick();
        // Runs any work the click posted to the main looper before the checks.
        ShadowLooper.idleMainLooper();
        listening.dispose();

        assertEquals(2, preferences.getCityId());
        // Exactly one event is expected, so a missing post or a double post both fail.
        assertEquals(Arrays.asList("SELECT_CITY"), events);
        assertTrue(activity.isFinishing());
    }
}

/*
 * Drives CityDatePresenter with a recording view and watches what it hands back. The stored cities
 * and city id are written to the LoshipPreferences singleton before the presenter is built,
 * because initData reads them from there. Picking a date starts a load that finishes
 * asynchronously, so waitFor keeps idling the main looper until the expected number of rankings
 * and a cover have reached the view. Later, posts on the EventBus drive a reload for another city
 * and then closing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lozi.loship_merchant.models.eatery.City;
import lozi.loship_merchant.models.eatery.EateryIncome;
import lozi.loship_merchant.models.events.Event;
import lozi.ship.model.AdministrationModel;
import lozi.ship.model.CityModel;
import lozi.ship.model.defination.CityType;
import stubserver.StubServer;

/**
 * The landing's income ranking (CityDatePresenter against the stand-in): the stored cities with the
 * stored one chosen, the city's eateries ranked by what they sold on the day picked, the cover
 * image; a city picked elsewhere reloads it, and a sign-in closes the landing.
 */
@RunWith(RobolectricTestRunner.class)
public class LandingRankingTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test in the class, so the stub server is up on port 443 before the
        // presenter makes its first call.
        StubServer.start(443);
    }

    /**
     * Each callback only stores its argument, so the test reads the presenter's output straight
     * from these fields after the looper has run.
     */
    static final class Landing implements CityDateView {
        List<City> cities;
        int selectedCityId;
        /**
         * Gets one entry per showEateryRank call, empty lists included, so its size counts how
         * many rankings were delivered.
         */
        final List<List<EateryIncome>> rankings = new ArrayList<>();
        String cover;
        boolean finished;

        public void showCities(List<City> cities, int selectedCityId) { this.cities = cities; this.selectedCityId = selectedCityId; }
        /**
         * Overwrites the id that showCities set, which is how the test sees the city in force
         * after a SELECT_CITY reload.
         */
        public void setTimeRank(int cityId) { selectedCityId = cityId; }
        public void showEateryRank(List<EateryIncome> eateries) { rankings.add(eateries); }
        public void showCoverImageUrl(String url) { cover = url; }
        public void finish() { finished = true; }
    }

    /**
     * Builds a CITY-type entry whose own id and nested CityModel id are the same; for example,
     * city(50, name) gives slug "slug-50".
     */
    private static AdministrationModel city(int id, String name) {
        AdministrationModel model = new AdministrationModel();
        model.setId(id);
        model.setType(CityType.CITY);
        model.setCity(new CityModel(id, "slug-" + id, name));
        return model;
    }

    /**
     * Polls at most 250 times with a 20 ms sleep each, about 5 s plus idle time, and stops once
     * enough rankings have come and a cover is set. The closing assertion needs the exact count,
     * so an extra ranking also fails.
     */
    private static void waitFor(Landing landing, int rankings) throws InterruptedException {
        for (int i = 0; i < 250 && (landing.rankings.size() < rankings || landing.cover == null); i++) {
            // Idling runs callbacks posted to the main thread, which is how asynchronous results
            // reach the Landing fields.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(rankings, landing.rankings.size());
    }

    @Test
    public void ranksTheCitysEateriesForTheDayPicked() throws Exception {
        // The preferences are process-wide, so this test's city list and city id stay in place for
        // the reload step below.
        LoshipPreferences preferences = LoshipPreferences.requireInstance();
        preferences.saveCityList(Arrays.asList(city(50, "Hồ Chí Minh"), city(1, "Hà Nội")));
        preferences.setCityId(50);
        Landing landing = new Landing();
        CityDatePresenter presenter = new CityDatePresenter(landing);

        presenter.initData();
        assertEquals(2, landing.cities.size());
        assertEquals(50, landing.selectedCityId);
        // 16 December 2026 (months from 0): orders done at Bún Bò Cô Lan (50,000) and Cà Phê Cô Lan (25,000).
        presenter.onItemRangeChanged(16, 11, 2026);
        // One ranking is expected from the date change; the cover, set in the same pass, is the
        // other exit condition.
        waitFor(landing, 1);
        // Keeps the last non-empty list and skips any empty one the presenter sends. If none
        // arrives, ranked stays null and the size check throws.
        List<EateryIncome> ranked = null;
        for (List<EateryIncome> ranking : landing.rankings) {
            if (!ranking.isEmpty()) ranked = ranking;
        }
        // Ranks count from 1, and higher income comes first: 50,000 outranks 25,000, so the first
        // entry has rank 1 and the second has rank 2.
        assertEquals(2, ranked.size());
        assertEquals("Bún Bò Cô Lan", ranked.get(0).getName());
        assertEquals(2, ranked.get(1).getRank());
        assertEquals(50000.0, ranked.get(0).getIncome(), 0.0);
        assertEquals(1, ranked.get(0).getRank());
        assertEquals("https://cdn.merchant.example/landing/cover.png", landing.cover);

        // Hà Nội, picked on the city list: its own eatery that day.
        preferences.setCityId(1);
        // The presenter learns of the new city only from this event, so the stored id has to
        // change before the post.
        EventBus.getInstance().post(new Event("SELECT_CITY"));
        // A second ranking is now required; index 1 is the one loaded for the newly stored city.
        waitFor(landing, 2);
        assertEquals(1, landing.selectedCityId);
        assertEquals("Phở Anh Tú", landing.rankings.get(1).get(0).getName());

        // A single idle is enough here, because finish() only needs the posted event handled on
        // the main looper.
        EventBus.getInstance().post(new Event("LOGIN_SUCCESS"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(landing.finished);
    }
}

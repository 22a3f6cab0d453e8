package lozi.loship_merchant.screens.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import lozi.loship_merchant.R;
import lozi.loship_merchant.models.redirect.TypeApi;
import lozi.loship_merchant.screens.landing.cities.CitiesActivity;
import lozi.loship_merchant.screens.login.activity.LoginActivity;
import lozi.ship.model.AdministrationModel;
import lozi.ship.model.CityModel;
import lozi.ship.model.defination.CityType;
import stubserver.StubServer;
import unnamed.LoshipPreferences;

/**
 * The landing as the start opens it for a user with no session: the merchant tab ranks the stored
 * city's eateries on the day picked and changes city through the city list; the LoSupply tab shows
 * the public catalogue; "learn more" opens the partner page, "sell on Loship" the login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LandingActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(443);
    }

    private static AdministrationModel city(int id, String name) {
        AdministrationModel model = new AdministrationModel();
        model.setId(id);
        model.setType(CityType.CITY);
        model.setCity(new CityModel(id, "slug-" + id, name));
        return model;
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static String rows(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            names.append(name == null ? "-" : name.getText()).append(';');
        }
        return names.toString();
    }

    @Test
    public void bothTabsWithoutASession() throws Exception {
        // Earlier tests' signed-in screens, never destroyed, would hear this test's city picks.
        unnamed.MerchantSession.reset();
        LoshipPreferences preferences = LoshipPreferences.requireInstance();
        preferences.logout();
        preferences.saveCityList(Arrays.asList(city(50, "Hồ Chí Minh"), city(1, "Hà Nội")));
        preferences.setCityId(50);
        // The LoSupply tab's presenter hands its lists to the view on the io threads that load them,
        // racing the main thread's layout; run that work in line so the test sees one order.
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.trampoline());
        try {
            showBothTabs(preferences);
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    private static void showBothTabs(LoshipPreferences preferences) throws Exception {
        ActivityController<LandingActivity> controller = Robolectric.buildActivity(LandingActivity.class,
                LandingActivity.Companion.newIntent(RuntimeEnvironment.getApplication())).setup();
        LandingActivity landing = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TypeApi.PUBLIC, preferences.getTypeApi());

        // The merchant tab: the stored city's eateries ranked on the day picked (16 December 2026).
        TextView city = landing.findViewById(R.id.tvCity);
        RecyclerView ranking = landing.findViewById(R.id.recyclerView);
        assertEquals("Hồ Chí Minh", city.getText().toString());
        landing.findViewById(R.id.tvDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 11, 16);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> rows(ranking).equals("Bún Bò Cô Lan;Cà Phê Cô Lan;"));
        // The ranking's rows span the panel (a list as wide as its text put one letter on a line).
        assertEquals(((View) ranking.getParent()).getWidth(), ranking.getWidth());
        ranking.getChildAt(0).findViewById(R.id.top_income_view).performClick();
        Intent page = shadowOf(landing).getNextStartedActivity();
        assertEquals("loship://bunbocolan", page.getDataString());
        // The day before, only the café sold.
        landing.findViewById(R.id.tvDate).performClick();
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 11, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> rows(ranking).equals("Cà Phê Cô Lan;"));

        // The LoSupply tab: the public catalogue of the city, its latest rating, and buying leads to the login.
        ((ViewPager) landing.findViewById(R.id.view_pager)).setCurrentItem(1);
        View supply = landing.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("Hồ Chí Minh", ((TextView) supply.findViewById(R.id.tv_city)).getText().toString());
        RecyclerView catalogue = supply.findViewById(R.id.recycler_view);
        // The latest rating is the catalogue's last row, below the fold: scrolled to as a user does.
        waitUntil(() -> {
            catalogue.scrollToPosition(catalogue.getAdapter().getItemCount() - 1);
            return texts(catalogue).contains("Cà Phê Cô Lan|Không đề xuất|");
        });
        supply.findViewById(R.id.lnl_buy_losupply).performClick();
        Intent login = shadowOf(landing).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.hasExtra("REDIRECT_INFO"));

        ((ViewPager) landing.findViewById(R.id.view_pager)).setCurrentItem(0);

        // Another city, picked on the city list the tab opens: its eatery that sold that day.
        landing.findViewById(R.id.tvCity).performClick();
        pick(landing, 1);
        waitUntil(() -> city.getText().toString().equals("Hà Nội") && rows(ranking).equals("Phở Anh Tú;"));
        // The LoSupply tab hears the pick too, and a city picked from the tab's own city reaches both tabs.
        TextView supplyCity = supply.findViewById(R.id.tv_city);
        waitUntil(() -> supplyCity.getText().toString().equals("Hà Nội"));
        supplyCity.performClick();
        pick(landing, 0);
        waitUntil(() -> supplyCity.getText().toString().equals("Hồ Chí Minh") && city.getText().toString().equals("Hồ Chí Minh"));
        TextView learnMore = landing.findViewById(R.id.tv_learn_more);
        ((android.text.Spanned) learnMore.getText()).getSpans(0, learnMore.length(), android.text.style.ClickableSpan.class)[0].onClick(learnMore);
        assertEquals("https://merchant.example/doi-tac/quyen-loi", shadowOf(landing).getNextStartedActivity().getStringExtra("BUNDLE_URL"));
        landing.findViewById(R.id.tv_sale_on_loship).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());

        controller.destroy();
        assertEquals(TypeApi.PRIVATE, preferences.getTypeApi());
    }

    /** Picks this row on the city list the landing has just opened. */
    private static void pick(LandingActivity landing, int row) {
        Intent cities = shadowOf(landing).getNextStartedActivity();
        assertEquals(CitiesActivity.class.getName(), cities.getComponent().getClassName());
        RecyclerView cityRows = Robolectric.buildActivity(CitiesActivity.class, cities).setup().get().findViewById(R.id.recycler_view);
        rows(cityRows);
        cityRows.getChildAt(row).performClick();
    }

    /** The texts of a view and those under it, as the screen lays them out. */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        if (v instanceof RecyclerView) rows((RecyclerView) v);
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i)));
        return all.toString();
    }
}

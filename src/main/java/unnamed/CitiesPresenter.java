/*
 * Reads the stored city list and turns it into City objects. It builds one row per city, each
 * marked against the stored city id, and hands the rows to the view. A tap on any row goes to
 * selectCity, which stores the id, posts SELECT_CITY and closes the view, in that order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.eatery.City;
import lozi.loship_merchant.models.eatery.RankEateryIncomesMapperKt;
import lozi.loship_merchant.models.events.Event;
import lozi.ship.model.AdministrationModel;

/**
 * Lists the stored cities with the stored one checked. Picking a city stores it, tells the landing
 * ranking (SELECT_CITY on the event bus) and closes the list.
 */
public final class CitiesPresenter extends BasePresenter<CitiesView> implements CitiesPresenterContract {

    public CitiesPresenter(CitiesView view) {
        super(view);
    }

    @Override
    public void loadCities() {
        LoshipPreferences preferences = LoshipPreferences.requireInstance();
        List<AdministrationModel> stored = preferences.getCityList();
        // A missing stored list is treated as empty, so the view is shown no rows instead of the
        // conversion getting null.
        List<City> cities = RankEateryIncomesMapperKt.toCities(stored == null ? new ArrayList<AdministrationModel>() : stored);
        int selectedCityId = preferences.getCityId();
        List<CityRecycleItem> items = new ArrayList<>();
        for (City city : cities) {
            // Every row gets the same selectedCityId, and only the row whose city id matches it
            // shows the check. The lambda returns Unit.INSTANCE because Function1 expects a Unit
            // result.
            items.add(new CityRecycleItem(city, selectedCityId, cityId -> {
                selectCity(cityId);
                return kotlin.Unit.INSTANCE;
            }));
        }
        view.showItems(items);
    }

    public void selectCity(int cityId) {
        // The id is stored before the event is posted, so any SELECT_CITY handler that reads the
        // stored city finds the new one.
        LoshipPreferences.requireInstance().setCityId(cityId);
        EventBus.getInstance().post(new Event("SELECT_CITY"));
        view.finish();
    }
}

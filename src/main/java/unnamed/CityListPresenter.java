/*
 * Builds the list of cities shown by the view from administration entries cached in preferences,
 * and fetches those entries from the billing API when the cache is empty. onTap is the entry
 * point: with a non-empty cache it converts the entries and calls showCities, and with an empty
 * cache it calls fetchCities and returns without updating the view. A successful fetch saves the
 * entries and calls onTap again, which then finds the cache filled. The preferences object is
 * created lazily and shared by every method that reads or writes the city list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_merchant.models.AppConfigModel;
import lozi.loship_merchant.models.response.BaseResponse;
import lozi.ship.model.AdministrationModel;
import lozi.ship.model.CityModel;
import lozi.ship.model.defination.CityType;

public final class CityListPresenter extends BasePresenter3<CityListView> implements TapListener {

    /**
     * Produced by PreferencesInitializer on the first getValue call and reused on every later
     * call.
     */
    public final kotlin.Lazy preferences;

    public CityListPresenter(CityListView view) {
        super(view);
        preferences = kotlin.LazyKt.lazy(PreferencesInitializer.instance);
    }

    public final LoshipPreferences getPreferences() {
        return (LoshipPreferences) preferences.getValue();
    }

    /**
     * Success callback for fetchCities. A null payload ends the chain silently. Otherwise the
     * entries are cached before onTap runs again, so that onTap reads the new list instead of
     * fetching once more.
     */
    public static final void onCitiesLoaded(CityListPresenter presenter, BaseResponse response) {
        if (response.getData() == null) {
            return;
        }
        presenter.getPreferences().saveCityList(((AppConfigModel) response.getData()).getAdministrationModels());
        presenter.onTap();
    }

    /**
     * Error callback: the stack trace is printed only while a view is attached, and the view is
     * never told about the failure.
     */
    public static final void onLoadError(CityListPresenter presenter, Throwable throwable) {
        if (presenter.view != null) {
            throwable.printStackTrace();
        }
    }

    public final void fetchCities() {
        io.reactivex.Observable<BaseResponse<AppConfigModel>> observable = ApiClient2.createService(BillingApi.class).getAppConfigs();
        CityListPresenter presenter = this;
        // The subscription is registered with addDisposable, and both callbacks receive this
        // presenter explicitly.
        addDisposable(observable.compose(SchedulerProvider.applySchedulers()).subscribe(
                response -> CityListPresenter.onCitiesLoaded(presenter, response),
                throwable -> CityListPresenter.onLoadError(presenter, throwable)));
    }

    @Override
    public void onTap() {
        List<CityModel> cityList = new ArrayList<>();
        List<AdministrationModel> listCity = getPreferences().getCityList();
        // An empty cache triggers a fetch. The view is updated later, through onCitiesLoaded and
        // then onTap.
        if (listCity.isEmpty()) {
            fetchCities();
        } else {
            int sizeList = listCity.size();
            // Walks indices 0 through size - 1. The guard skips the loop for a size of 0.
            if (0 <= sizeList - 1) {
                int i = 0;
                while (true) {
                    int currentIndex = i + 1;
                    AdministrationModel administrationModel = listCity.get(i);
                    // A CITY entry contributes its CityModel as it is. A DISTRICT entry whose
                    // district has a city becomes a new CityModel made from the entry id and the
                    // district's slug and display name. Any other entry is dropped. For example,
                    // [CITY a, DISTRICT d with no city, DISTRICT e with a city] yields [a,
                    // CityModel(e's id, e's slug, e's display name)].
                    if (administrationModel.getType() == CityType.CITY && administrationModel.getCity() != null) {
                        CityModel cityModel = administrationModel.getCity();
                        cityList.add(cityModel);
                    } else {
                        if (administrationModel.getType() == CityType.DISTRICT && administrationModel.getDistrict() != null) {
                            if (administrationModel.getDistrict().getCity() != null) {
                                cityList.add(new CityModel(administrationModel.getId(), administrationModel.getDistrict().getSlug(), administrationModel.getDistrict().getDisplayName()));
                            }
                        }
                    }
                    if (currentIndex > sizeList - 1) {
                        break;
                    }
                    i = currentIndex;
                }
            }
            // The view is used here without a null check, unlike in onLoadError.
            CityListView listView = view;
            listView.showCities(cityList);
        }
    }
}

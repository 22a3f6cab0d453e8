/*
 * Loads a country list from a config endpoint, shows it in a view, filters it by code or name, and
 * scrolls to the selected country. setSelectedCountry stores the choice and uses a Handler to
 * schedule a LOAD of configPath 500 ms later. A LOAD replaces countries and scrolls to the
 * selection, while LOAD_MORE pages fetched through requestPage are appended to it. Filtering and
 * selection both read the shared countries field, so they do nothing until a load has delivered a
 * list. onDestroy removes any pending delayed load before the parent teardown.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lozi.ship.model.AppConfigModel;
import lozi.ship.model.loading_mode.LoadingMode;
import lozi.ship.model.phone.CountryModel;
import lozi.loship_merchant.models.response.BaseResponse;

public class CountryPickerPresenter extends PaginatedPresenter<CountryListView>
        implements CountryPickerContract {

    /**
     * Null until the first successful load, then the list from the last LOAD plus every LOAD_MORE
     * page received since.
     */
    public List<CountryModel> countries;
    /**
     * Set by setSelectedCountry; after each LOAD and after the filter is cleared, the list is
     * scrolled to this country.
     */
    public CountryModel selectedCountry;
    /**
     * Normalised form of the last non-empty filter text: whitespace removed, lowercased, and '+'
     * stripped when it contains any letter or digit.
     */
    public String query;

    public CountryPickerPresenter(CountryListView view) {
        super(view);
    }
    /**
     * Path used for the full LOAD; requestPage passes its own path for later pages.
     */
    public String configPath = "configs";

    @Override
    public void requestPage(String path) {
        // After the parent call, the page is fetched in LOAD_MORE mode, so its result is appended
        // to countries instead of replacing it.
        super.requestPage(path);
        loadCountries(path, LoadingMode.LOAD_MORE);
    }

    private void loadConfigs() {
        loadCountries(configPath, LoadingMode.LOAD);
    }
    public final void loadCountries(String path, LoadingMode loadingMode) {
        // Only a full LOAD shows the loading indicator; a LOAD_MORE page does not.
        if (loadingMode == LoadingMode.LOAD && view != null) {
            view.showLoading();
        }
        ConfigService configService = ApiClient2.createService(ConfigService.class);
        // Both callbacks carry loadingMode, so the result handler knows whether to replace or
        // append.
        this.subscribeTo(configService.fetchConfigs(path), baseResponse -> onConfigsLoaded(loadingMode, (BaseResponse) baseResponse), throwable -> onConfigsLoadFailed(loadingMode, throwable));
    }

    private void onConfigsLoaded(LoadingMode loadingMode, BaseResponse baseResponse) throws Exception {
        // A response with no data or no country list is dropped, pagination included; the loading
        // indicator is not hidden and, for LOAD_MORE, finishLoadingMore is not called.
        if (baseResponse.getData() != null
                && ((AppConfigModel) baseResponse.getData()).getCountries() != null) {
            if (view != null) {
                view.hideLoading();
            }
            // An empty country list hides loading and updates pagination but leaves countries and
            // the view as they were.
            if (((AppConfigModel) baseResponse.getData()).getCountries().size() > 0) {
                view.hideLoading();

                switch (loadingMode) {
                    case LOAD:
                        // LOAD replaces the list and re-applies the stored selection by scrolling
                        // to it.
                        countries = ((AppConfigModel) baseResponse.getData()).getCountries();
                        view.showCountries(countries);
                        selectCountry(selectedCountry);
                        break;
                    case LOAD_MORE:
                        // After LOAD_MORE, countries holds every page loaded so far, so filtering and
                        // selection work on the whole shown list.
                        List<CountryModel> morePage = ((AppConfigModel) baseResponse.getData()).getCountries();
                        List<CountryModel> merged = countries == null ? new ArrayList<>() : new ArrayList<>(countries);
                        merged.addAll(morePage);
                        countries = merged;
                        view.appendCountries(morePage);
                        finishLoadingMore();
                        break;
                }
            }

            // Pagination is taken from every response that carried a country list, even an empty
            // one.
            pagination = baseResponse.getPagination();
        }
    }

    private void onConfigsLoadFailed(LoadingMode loadingMode, Throwable throwable) throws Exception {
        if (view != null) {
            view.hideLoading();
        }
        // A failed page ends the load-more state just as a successful page does.
        if (loadingMode == LoadingMode.LOAD_MORE) {
            finishLoadingMore();
        }
        throwable.printStackTrace();
    }

    /**
     * Used only to test whether the normalised query has at least one letter or digit.
     */
    public Pattern alphanumericPattern = Pattern.compile("[a-zA-Z0-9]+");
    @Override
    public void filterCountries(String query) {
        // A null or empty query shows the full list again.
        if (TextUtils.isEmpty(query) || query.length() == 0) {
            if (countries != null && view != null) {
                view.showCountries(countries);
                selectCountry(selectedCountry);
            }
            return;
        }
        if (countries == null || countries.size() == 0) {
            return;
        }
        this.query = query;
        // For example 'Viet Nam ' becomes 'vietnam'.
        this.query = this.query.replaceAll("\\s", "").toLowerCase();

        Matcher matcher = alphanumericPattern.matcher(this.query);
        // find(0) succeeds if any letter or digit occurs anywhere, so '+84' becomes '84' while a
        // lone '+' keeps its plus.
        if (matcher.find(0)) {
            this.query = this.query.replaceAll("\\+","");
        }
        List<CountryModel> filteredCountries = new ArrayList<>();
        // A country matches if the query occurs in its code or in its name after the same
        // whitespace removal and lowercasing; each country is added at most once.
        for (int i = 0; i < countries.size(); i++) {
            CountryModel country = countries.get(i);

            // tim country thong qua country code
            if (country.getCountryCode().toLowerCase()
                    .replaceAll("\\s", "")
                    .contains(this.query)) {
                filteredCountries.add(country);
            } else if (country.getName().toLowerCase().replaceAll("\\s", "").contains(this.query)) {
                // tim country thong qua name
                filteredCountries.add(country);
            }
        }
        // The filtered list is shown without scrolling to the selection, unlike the empty-query
        // path.
        view.showCountries(filteredCountries);
    }

    public final void selectCountry(CountryModel selectedCountry) {
        if (countries == null || countries.size() == 0) {
            return;
        }
        // position counts entries in the full countries list, not in any filtered list on screen;
        // if no code matches, nothing is scrolled.
        int position = 0;
        for (CountryModel country : countries) {
            // Countries are compared by country code, ignoring case.
            if (selectedCountry.getCountryCode().toLowerCase().equalsIgnoreCase(country.getCountryCode().toLowerCase())) {
                view.scrollToCountry(country, position);
                break;
            }
            position++;
        }
    }

    @Override
    public void setSelectedCountry(CountryModel country) {
        // A null country is ignored and schedules nothing.
        if (country == null) {
            return;
        }
        this.selectedCountry = country;
        scheduleLoadConfigs();
    }

    @Override
    public void scheduleLoadConfigs() {
        // Each call posts another 500 ms load without removing earlier pending ones, so two quick
        // selections lead to two loads.
        if (loadHandler == null) {
            loadHandler = new Handler();
        }
        // The delayed load runs on the looper of the thread that first called this.
        loadHandler.postDelayed(loadConfigsRunnable, 500);
    }

    /**
     * Shared by scheduleLoadConfigs and onDestroy; stays null until the first scheduling.
     */
    private Handler loadHandler;
    /**
     * A single instance, so removeCallbacks in onDestroy can cancel every pending post of it.
     */
    private final Runnable loadConfigsRunnable = () -> loadConfigs();

    @Override
    public void onDestroy() {
        if (loadHandler != null) {
            // Removing the callback first stops a delayed load from running after destruction.
            loadHandler.removeCallbacks(loadConfigsRunnable);
        }
        super.onDestroy();
        if (view == null) {
            return;
        }
    }
}

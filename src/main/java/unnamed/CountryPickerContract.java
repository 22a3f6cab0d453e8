package unnamed;

import lozi.ship.model.phone.CountryModel;

/**
 * The country picker's presenter (CountryPickerPresenter): the configs' countries loaded, filtered
 * by a query, the current one shown selected.
 */
public interface CountryPickerContract extends MvpPresenter {
    void filterCountries(String query);

    void setSelectedCountry(CountryModel country);

    void scheduleLoadConfigs();

    void loadNextPage();
}

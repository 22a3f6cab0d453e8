package unnamed;

import java.util.List;

import lozi.ship.model.phone.CountryModel;

/**
 * The country picker (CountrySearchFragment) as CountryPickerPresenter sees it.
 */
public interface CountryListView extends ListCallback {
    void showLoading();

    void showCountries(List<CountryModel> countries);

    void appendCountries(List<CountryModel> countries);

    void scrollToCountry(CountryModel country, int position);
}

/*
 * Display contract for a country picker screen: loading and empty states, a default or chosen
 * CountryModel, and a country's name and code passed as plain strings.
 */
package unnamed;

import lozi.ship.model.phone.CountryModel;

public interface CountryView extends BaseView4 {

    void showDefaultCountry(CountryModel countryModel);

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showCountry(CountryModel countryModel);

    void showCountryInfo(String name, String code);
}

/*
 * Callback that is handed the CountryModel when a country is selected.
 */
package unnamed;

import lozi.ship.model.phone.CountryModel;

public interface CountrySelectListener {
    void onCountrySelected(CountryModel countryModel);
}

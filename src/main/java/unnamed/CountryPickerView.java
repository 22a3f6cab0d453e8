/*
 * Screen contract for picking a country: loading state, the chosen country, errors and closing.
 */
package unnamed;

import lozi.ship.model.phone.CountryModel;

public interface CountryPickerView extends BaseView3 {
    void showLoading();

    void onCountrySelected(CountryModel country);

    void hideLoading();

    void showError(String title, String message);

    void finish();
}

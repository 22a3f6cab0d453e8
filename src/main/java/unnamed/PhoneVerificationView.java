/*
 * View contract for phone entry that displays phone errors, dial codes and the chosen country, and
 * closes the country picker.
 */
package unnamed;

import lozi.ship.model.phone.CountryModel;

public interface PhoneVerificationView extends BaseView3 {
    void showPhoneError(String phone);

    void showDialCode(String dialCode);

    void hideCountryPicker();

    void showCountry(String countryId, CountryModel countryModel, String dialCode);
}

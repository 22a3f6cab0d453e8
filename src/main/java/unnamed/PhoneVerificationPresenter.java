/*
 * Drives the phone-number verification screen. It keeps the selected country, which starts with a
 * preset country code and changes only through non-null selections. requestVerificationCode
 * normalizes the typed digits, stores the country in preferences, and sends a verification
 * request. On success the view gets the raw text and the country code. On any failure the view
 * hides loading and shows its empty state. loadAppConfigs separately stores the SMS resend wait
 * from the remote config.
 */
package unnamed;

import android.text.TextUtils;

import lozi.loship_merchant.models.response.BaseResponse;
import lozi.ship.model.AppConfigModel;
import lozi.ship.model.phone.CountryModel;
import lozi.ship.model.request.PhoneParam;

public class PhoneVerificationPresenter extends BasePresenter4<CountryView> implements MvpPresenter {

    public CountryModel country;

    public PhoneVerificationPresenter(CountryView view) {
        super(view);
        country = new CountryModel();
        // Preset code used until onCountrySelected replaces it.
        country.setCountryCode("84");
    }

    public void resetAccessToken() {
        // Clears the stored token only when one is present.
        if (!TextUtils.isEmpty(CorePreferences.getInstance().getAccessToken()))
            CorePreferences.getInstance().clearAccessToken();
    }

    public void loadAppConfigs() {
        subscribeTo(ApiClient2.createService(ConfigService.class).getConfigs("https://mocha.app.example/v4/configs"), (BaseResponse<AppConfigModel> response) -> {
            // A response without data leaves the stored wait unchanged. Request errors are only
            // printed.
            if (response.getData() == null) {
                return;
            }
            CorePreferences.getInstance().setSmsResendWaitingSeconds(response.getData().getSmsResendWaitingSeconds());
        }, throwable -> throwable.printStackTrace());
    }

    public void requestVerificationCode(String text, String appHash) {
        if (country == null) {
            return;
        }
        final String number = PhoneTextHelper.normalizeDigits(text);
        // When normalization leaves nothing, the method returns before showing loading or sending
        // any request.
        if (TextUtils.isEmpty(number)) {
            return;
        }
        ConfigService service = ApiClient2.createService(ConfigService.class);
        PhoneParam phoneMode = new PhoneParam(number, country.getCountryCode());
        phoneMode.setAppHash(appHash);
        // Loading is shown before the request, and both callbacks hide it.
        view.showLoading();

        // The country is saved before the request result arrives, so it stays stored even when the
        // request fails.
        CorePreferences.getInstance().setCountryCode(country);

        subscribeTo(service.verifyPhoneNumber("https://latte.app.example/v1.2/users/me/verify-phone-number", phoneMode),
                o -> onVerificationSent(text, o),
                e -> onVerificationError(e));
    }

    private void onVerificationSent(String text, Object response) throws Exception {
        view.hideLoading();
        // Passes the text as typed, not the normalized number that was sent.
        view.showCountryInfo(text, country.getCountryCode());
    }

    private void onVerificationError(Throwable throwable) throws Exception {
        // Every failure hides loading and shows the empty state, a 400 response as well as another
        // status or a network error; a throwable that is no HttpException is also printed.
        if (!(throwable instanceof retrofit2.HttpException)) {
            throwable.printStackTrace();
        }
        view.hideLoading();
        view.showEmpty();
    }

    public void onCountrySelected(CountryModel country) {
        if (country == null) {
            return;
        }
        this.country = country;
        view.showCountry(country);
    }

    public void refreshCountry() {
        // Shows the current country: the preset one unless a selection has replaced it.
        view.showDefaultCountry(country);
    }
}

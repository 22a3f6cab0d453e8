/*
 * Runs the sign-in step for a phone that has an account. setData must come first, since submit and
 * retry read the stored phone and country. Each request shows a progress or loading state, then on
 * its result hides it and tells the view what to do next.
 */
package unnamed;

import lozi.core.model.LoginResponse;
import lozi.ship.model.phone.CountryModel;
import lozi.ship.model.request.PhoneParam;
import lozi.ship.model.request.RegisterParam;

/**
 * The password step of a phone that has an account (PhoneRegisterFragment): signs in with the
 * phone and the typed password, or, on "forgot password", has a code sent to the phone and opens
 * the reset step.
 */
public class PhonePasswordPresenter extends BasePresenter4<MerchantView> implements MvpPresenter {
    public String phoneNumber;
    public CountryModel countryModel;
    public String appHash;

    public PhonePasswordPresenter(MerchantView view) {
        super(view);
    }

    public void setData(String phoneNumber, CountryModel countryModel, String appHash) {
        this.phoneNumber = phoneNumber;
        this.countryModel = countryModel;
        this.appHash = appHash;
    }

    public void start() {
        view.showRetry();
    }

    public void submit(String password) {
        view.showProgress();
        // Without a country model, the country code falls back to 84.
        RegisterParam param = new RegisterParam(phoneNumber, password, countryModel != null ? countryModel.getCountryCode() : "84");
        // The success handler casts the reply to LoginResponse, and any error goes to
        // onSignInError instead.
        subscribeTo(ApiClient2.createService(ConfigService.class).login("https://api.example/v1.2/auth/login", param),
                response -> onSignedIn((LoginResponse) response), throwable -> onSignInError());
    }

    private void onSignedIn(LoginResponse response) {
        view.hideProgress();
        // Token and profile are stored before any view call runs.
        CorePreferences.getInstance().setAccessToken(response.getAccessToken());
        CorePreferences.getInstance().setUserProfile(response.getData());
        view.showError();
    }

    private void onSignInError() {
        view.hideProgress();
        // On a failed sign-in, the switch state is set to true and the forgot-password choice
        // appears.
        view.setSwitchState(true);
        view.showForgotPassword();
    }

    public void retry(String phone) {
        view.showLoading();
        PhoneParam param = new PhoneParam(phone, countryModel != null ? countryModel.getCountryCode() : "84");
        // retry uses the phone passed in, not the stored one, and a failure ends the view.
        subscribeTo(ApiClient2.createService(ConfigService.class).verifyPhoneNumber("https://api.example/v1.2/users/me/verify-phone-number", param),
                response -> onCodeSent(phone), throwable -> view.finishView());
    }

    private void onCodeSent(String phone) {
        view.hideDialog();
        view.showMessage(phone);
    }
}

/*
 * Drives the phone-verification step of registration, sending the SMS code for checking and
 * resending it on request. submitRegister must run first, because both network calls read the
 * phone number from the stored registerParam. The country code comes from CorePreferences once, at
 * construction, and falls back to the literal "84" when none is stored. isVerifying drops repeated
 * verify calls while one is in flight, and lastSendTime limits resends to one per 10 seconds. Each
 * callback ends by hiding loading and refreshing the buttons.
 */
package unnamed;

import android.text.TextUtils;

import lozi.ship.model.phone.CountryModel;
import lozi.ship.model.RegisterLoginPhoneVerifyModel;
import lozi.ship.model.request.PhoneParam;
import lozi.ship.model.request.RegisterParam;
import lozi.ship.model.request.VerifyPhoneParam;
import lozi.loship_merchant.models.response.BaseResponse;

public class RegisterPhonePresenter<V extends RegisterPhoneView>
        extends BasePresenter4<V>
        implements RegisterPhoneContract {

    /**
     * Time in milliseconds from System.currentTimeMillis of the last resend; 0 means no resend has
     * happened yet.
     */
    public long lastSendTime;
    /**
     * Set just before the verify request starts and cleared in both of its callbacks, so a new
     * verify is accepted only after the previous one ends.
     */
    public boolean isVerifying;
    public CountryModel countryCode;
    public RegisterParam registerParam;

    public RegisterPhonePresenter(V view) {
        super(view);
        this.lastSendTime = 0;
        this.isVerifying = false;
        this.countryCode = CorePreferences.getInstance().getCountryCode();
    }

    /**
     * Clears any stored access token, but only when one is present.
     */
    @Override
    public void onRegisterComplete() {
        if (!TextUtils.isEmpty(CorePreferences.getInstance().getAccessToken())) {
            CorePreferences.getInstance().clearAccessToken();
        }
    }

    @Override
    public void onCodeSent(final String codeResult, final String appHash) {
        // A second code arriving while a verification is pending is dropped, not queued.
        if (isVerifying) return;
        // Start verify phone
        String countryCodeOrElse = countryCode != null ? countryCode.getCountryCode() : "84";
        VerifyPhoneParam verifyPhoneParam = new VerifyPhoneParam(
                registerParam.getPhoneNumber(),
                countryCodeOrElse,
                codeResult,
                appHash
        );
        ConfigService service = ApiClient2.createService(ConfigService.class);
        isVerifying = true;
        subscribeTo(
                service.verifyPhone("https://api.app.example/v1.2/auth/register/phone/verify", verifyPhoneParam),
                response -> onVerifySuccess(appHash, codeResult, (BaseResponse<RegisterLoginPhoneVerifyModel>) response),
                this::onVerifyError
        );
    }

    private void onVerifySuccess(String appHash, String codeResult, BaseResponse<RegisterLoginPhoneVerifyModel> response) throws Exception {
        isVerifying = false;
        // The app hash is kept on registerParam so that the view receives it together with the
        // code and the session token from the response.
        registerParam.setAppHash(appHash);
        view.onPhoneVerified(registerParam, codeResult, response.getData().getSessionToken());
        view.hideLoading();
        view.updateVerifyButton();
    }

    private void onVerifyError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        isVerifying = false;
        view.onVerifyPhoneError();
        view.hideLoading();
        view.updateVerifyButton();
    }

    @Override
    public void onPhoneChanged(final String sessionToken) {
        // Throttle example: after a resend at time t, a call 4 seconds later returns here, while
        // one 12 seconds later goes ahead. The first call passes because lastSendTime is 0.
        long seconds = ElapsedTime.secondsSince(lastSendTime);
        if (lastSendTime != 0 && seconds < 10) return;
        view.showLoading();
        view.updateVerifyButton();
        // Start resend token phone
        lastSendTime = System.currentTimeMillis();
        String countryCodeOrElse = countryCode != null ? countryCode.getCountryCode() : "84";
        PhoneParam phoneParam = new PhoneParam(
                countryCodeOrElse,
                registerParam.getPhoneNumber(),
                sessionToken
        );
        ConfigService service = ApiClient2.createService(ConfigService.class);
        subscribeTo(
                service.resendToken("https://api.app.example/v1.2/auth/register/phone/resend-token", phoneParam),
                this::onResendSuccess,
                this::onResendError
        );
    }

    private void onResendSuccess(Object response) throws Exception {
        view.onResendTokenSuccess();
        view.hideLoading();
        view.updateResendButton();
        view.updateVerifyButton();
    }

    private void onResendError(Throwable throwable) throws Exception {
        view.onResendTokenError();
        view.hideLoading();
        view.updateResendButton();
        view.updateVerifyButton();
    }

    @Override
    public void submitRegister(RegisterParam param, int versionCode, boolean isVerify) {
        this.registerParam = param;
    }

}

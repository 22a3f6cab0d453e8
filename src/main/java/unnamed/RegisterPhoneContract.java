package unnamed;

import lozi.ship.model.request.RegisterParam;

/**
 * The code step of a phone registration or password reset (RegisterPhonePresenter): the phone's
 * params, the typed code checked, the code sent again.
 */
public interface RegisterPhoneContract extends MvpPresenter {
    void onRegisterComplete();

    void submitRegister(RegisterParam param, int versionCode, boolean isVerify);

    void onPhoneChanged(String sessionToken);

    void onCodeSent(String codeResult, String appHash);
}

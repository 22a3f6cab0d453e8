package unnamed;

import lozi.ship.model.request.RegisterParam;

/**
 * The code step's screen (BaseRegisterFragment), told by RegisterPhonePresenter how the check and
 * the resend went.
 */
public interface RegisterPhoneView extends BaseView4 {
    void onPhoneVerified(RegisterParam registerParam, String code, String sessionToken);

    void onVerifyPhoneError();

    void onResendTokenSuccess();

    void onResendTokenError();

    void showLoading();

    void hideLoading();

    void updateVerifyButton();

    void updateResendButton();
}

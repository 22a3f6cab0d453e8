/*
 * View contract for registration and password reset: two actions that take request parameters,
 * plus three ways to show an error string.
 */
package unnamed;

import lozi.ship.model.request.RegisterParam;
import lozi.ship.model.request.ResetPasswordParam;

public interface RegisterView extends BaseView3 {
    void onRegister(RegisterParam param, String deviceTokenKey);

    void onResetPassword(ResetPasswordParam param);

    void showPhoneError(String error);

    void showEmailError(String error);

    void showErrorMessage(String error);
}

package unnamed;

import lozi.ship.model.request.RegisterParam;

/**
 * The password step (PasswordFragment2) as PasswordPresenter drives it: a password too short,
 * the confirm dialog for a new or reset password, the code step once the server took the
 * registration password, the sign-in again once a reset went through, and the two failures.
 */
public interface PasswordView extends BaseView4 {
    void highlightHint();

    void showPasswordDialogForRegister(String password);

    void showPasswordDialogForReset(String password);

    void navigateToVerify(RegisterParam registerParam);

    void showLoginError(String phone);

    void showNetworkError();

    void showConnectionError();
}

/*
 * Drives a password step shared by registration and password reset. onRegister or onResetPassword
 * stores the request object and sets resetMode, and the matching one must run before its submit
 * method, which dereferences that object. showErrorMessage checks a candidate password and opens
 * the dialog for the current mode. showPhoneError and showEmailError then send the register-verify
 * or change-password request and route the outcome to the view, with the loading flag dropping
 * repeat submits until a callback clears it.
 */
package unnamed;

import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.util.Locale;

import lozi.loship_merchant.models.language.LanguageType;
import lozi.ship.model.request.RegisterParam;
import lozi.ship.model.request.ResetPasswordParam;

public class PasswordPresenter extends BasePresenter4<PasswordView> implements RegisterView, MvpPresenter {
    public ResetPasswordParam resetPasswordParam;
    public RegisterParam registerParam;
    public boolean loading;
    public boolean resetMode = false;

    public PasswordPresenter(PasswordView view) {
        super(view);
    }

    @Override
    public void onResetPassword(ResetPasswordParam resetPasswordParam) {
        this.resetPasswordParam = resetPasswordParam;
        this.resetMode = true;
    }

    @Override
    public void onRegister(RegisterParam registerParam, String registrationId) {
        this.registerParam = registerParam;
        this.resetMode = false;
    }

    @Override
    public void showErrorMessage(String temPassword) {
        // Empty input or fewer than 6 characters only highlights the hint; "12345" is rejected and
        // "123456" goes on to a dialog.
        if (TextUtils.isEmpty(temPassword) || temPassword.length() < 6) {
            this.view.highlightHint();
            return;
        }
        if (this.resetMode) {
            this.view.showPasswordDialogForReset(temPassword);
        } else {
            this.view.showPasswordDialogForRegister(temPassword);
        }
    }

    @Override
    public void showPhoneError(String password) {
        if (this.loading)
            return;
        this.loading = true;
        // Precondition: onRegister has already stored a non-null registerParam.
        this.registerParam.setPassword(password);

        ApiService apiService = ApiClient2.createService(ApiService.class);
        // Vietnamese when the device language is Vietnamese or unknown, English otherwise
        LanguageType defaultLanguage = LanguageType.VI;
        String defaultValue = defaultLanguage.getValue();
        // The language is set on ApiClient2 before the verify request is subscribed, so that
        // request is sent with it.
        ApiClient2.setLanguage(!TextUtils.isEmpty(Locale.getDefault().getLanguage())
                ? Locale.getDefault().getLanguage().equalsIgnoreCase(defaultLanguage.getValue()) ? defaultLanguage.getValue()
                : LanguageType.EN.getValue() : defaultValue);

        // On success the same password is passed along to the verify screen; on failure
        // onRegisterError chooses which error to show.
        this.subscribeTo(apiService.verifyRegisterPassword("https://api.example/v1.2/auth/register/phone/verify/password", this.registerParam),
                object -> this.onRegisterVerified(password, object), throwable -> this.onRegisterError(throwable));
    }

    @Override
    public void showEmailError(String password) {
        if (this.loading)
            return;
        this.loading = true;
        // Needs onResetPassword to have run first; unlike the register path, no language is set
        // here.
        this.resetPasswordParam.setPassword(password);

        this.subscribeTo(ApiClient2
                        .createService(ApiService.class)
                        .changePassword("https://api.example/v1.2/auth/change-password", this.resetPasswordParam),
                object -> this.onChangePasswordSuccess(object), throwable -> this.onChangePasswordError(throwable));
    }

    private void onRegisterVerified(String temPassword, Object object) throws Exception {
        // Clearing loading lets the next submit through; each of the four callbacks does this
        // first.
        this.loading = false;
        this.registerParam.setPassword(temPassword);
        this.view.navigateToVerify(this.registerParam);
    }

    private void onRegisterError(Throwable throwable) throws Exception {
        this.loading = false;
        throwable.printStackTrace();
        if (throwable instanceof retrofit2.HttpException) {
            // A 400 reaches the view as a network error; any other failure shows a connection
            // error.
            if (((retrofit2.HttpException) throwable).code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                this.view.showNetworkError();
                return;
            }
        }
        this.view.showConnectionError();
    }

    private void onChangePasswordSuccess(Object object) throws Exception {
        this.loading = false;
        // After a successful change, the phone number from the stored reset request is handed to
        // the view.
        this.view.showLoginError(this.resetPasswordParam.getPhoneNumber());
    }

    private void onChangePasswordError(Throwable throwable) throws Exception {
        this.loading = false;
        // Every change-password failure, whatever its cause, shows the same connection error.
        this.view.showConnectionError();
    }
}

/*
 * A fragment for resetting a password. It registers its subscriber on the event bus when created,
 * opens the reset-password screen with a phone number and token, and builds hint, validation and
 * confirmation texts by putting a formatted phone number in place of "%s" in a string resource.
 * All three text builders choose the format from the country code: "84" gets the long format, any
 * other code gets a "+" prefix, and an empty or missing code gets a leading "0".
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import lozi.ship.model.request.RegisterParam;
import lozi.ship.model.request.ResetPasswordParam;

public class ResetPasswordPresenterImpl extends BaseRegisterFragment{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBus.register(subscriber);
    }

    @Override
    public void requestPasswordReset(RegisterParam registerParam, String type, String otp) {
        // Only the phone number is carried into the new parameter, and the type argument becomes
        // its token.
        ResetPasswordParam resetPasswordParam = new ResetPasswordParam(registerParam.getPhoneNumber());
        resetPasswordParam.setToken(type);
        FragmentNavigator.openResetPassword(resetPasswordParam);
    }

    @Override
    public String getPhoneHintMessage(RegisterParam registerParam) {
        // Reads the registerParam field; when there is no phone number, "%s" is replaced with an
        // empty string.
        if (this.registerParam != null && this.registerParam.getPhoneNumber() != null && !TextUtils.isEmpty(this.registerParam.getPhoneNumber())) {
            // For code "65" and number "912345678", formatPhoneShort receives "65.912345678" and
            // the result is prefixed with "+"; with no code it receives "0912345678" instead.
            if (this.registerParam.getCountryCode() != null && !TextUtils.isEmpty(this.registerParam.getCountryCode()))
                if (this.registerParam.getCountryCode().equalsIgnoreCase("84"))
                    return getString(Strings.phoneHint).replace("%s", CurrencyFormatter.formatPhoneLong(this.registerParam.getPhoneNumber()));
                else
                    return getString(Strings.phoneHint).replace("%s", "+" + CurrencyFormatter.formatPhoneShort(this.registerParam.getCountryCode() + "." + this.registerParam.getPhoneNumber()));
            else
                return getString(Strings.phoneHint).replace("%s", CurrencyFormatter.formatPhoneShort("0" + this.registerParam.getPhoneNumber()));
        } else {
            return getString(Strings.phoneHint).replace("%s", "");
        }
    }

    @Override
    public RegisterPhoneContract createPresenter() {
        // Each call makes a new RegisterPhonePresenter bound to this fragment.
        return new RegisterPhonePresenter<>(this);
    }

    @Override
    public String getPhoneValidationMessage(RegisterParam registerParam) {
        // The error toast is shown on every call, before the number is checked, even when a
        // formatted message follows.
        ToastHelper.show(getContext().getString(Strings.toastError));
        // Reads the argument; when there is no number it returns the phoneEmpty text rather than
        // filling a template.
        if (registerParam != null && registerParam.getPhoneNumber() != null && !TextUtils.isEmpty(registerParam.getPhoneNumber())) {
            // With an empty or missing code, the number gets a leading "0", as in the hint.
            if (registerParam.getCountryCode() != null && !TextUtils.isEmpty(registerParam.getCountryCode())) {
                // "84" formats as the hint does; other codes join the number with no "." between them.
                if (registerParam.getCountryCode().equalsIgnoreCase("84"))
                    return getString(Strings.phoneValidation).replace("%s", CurrencyFormatter.formatPhoneLong(registerParam.getPhoneNumber()));
                else
                    return getString(Strings.phoneValidation).replace("%s", "+" + CurrencyFormatter.formatPhoneShort(registerParam.getCountryCode() + registerParam.getPhoneNumber()));
            } else
                return getString(Strings.phoneValidation).replace("%s", CurrencyFormatter.formatPhoneShort("0" + registerParam.getPhoneNumber()));
        } else
            return getString(Strings.phoneEmpty);
    }

    @Override
    public String getPhoneConfirmMessage(RegisterParam registerParam) {
        // Uses the same branches and formats as the hint, applied to the phoneConfirm template.
        if (this.registerParam != null && this.registerParam.getPhoneNumber() != null && !TextUtils.isEmpty(this.registerParam.getPhoneNumber())) {
            if (this.registerParam.getCountryCode() != null && !TextUtils.isEmpty(this.registerParam.getCountryCode()))
                if (this.registerParam.getCountryCode().equalsIgnoreCase("84"))
                    return getString(Strings.phoneConfirm).replace("%s", CurrencyFormatter.formatPhoneLong(this.registerParam.getPhoneNumber()));
                else
                    return getString(Strings.phoneConfirm).replace("%s", "+" + CurrencyFormatter.formatPhoneShort(this.registerParam.getCountryCode() + "." + this.registerParam.getPhoneNumber()));
            else
                return getString(Strings.phoneConfirm).replace("%s", CurrencyFormatter.formatPhoneShort("0" + this.registerParam.getPhoneNumber()));
        } else {
            return getString(Strings.phoneConfirm).replace("%s", "");
        }
    }


}

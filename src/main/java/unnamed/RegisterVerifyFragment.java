/*
 * Supplies the texts and the next step for a new phone's code check, with BaseRegisterFragment
 * doing the rest. newInstance stores the RegisterParam under REGISTER_PARAM, and the presenter is
 * a RegisterPhonePresenter. Each of the three phone messages puts the long-formatted phone number
 * in place of %s in a string resource.
 */
package unnamed;

import android.os.Bundle;

import lozi.loship_merchant.R;
import lozi.ship.model.request.RegisterParam;

/**
 * The code step of a new phone (PhoneInputFragment): once the code checks, the password of the
 * new account is set (PasswordFragment2) with the session token of the check.
 */
public class RegisterVerifyFragment extends BaseRegisterFragment {

    public static RegisterVerifyFragment newInstance(RegisterParam params) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("REGISTER_PARAM", params);
        RegisterVerifyFragment fragment = new RegisterVerifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RegisterPhoneContract createPresenter() {
        return new RegisterPhonePresenter<>(this);
    }

    @Override
    public void requestPasswordReset(RegisterParam registerParam, String type, String otp) {
        // The session token is passed only when FragmentNavigator.stateFlag is set, otherwise an
        // empty string. The step passed is 0.
        FragmentNavigator.openSessionRegister(registerParam, 0, type, FragmentNavigator.stateFlag ? FragmentNavigator.sessionToken : "");
    }

    @Override
    public String getPhoneHintMessage(RegisterParam registerParam) {
        // String.replace swaps every %s literally, so the resource is never run through format
        // arguments.
        return getString(R.string.register_phone_hint).replace("%s", CurrencyFormatter.formatPhoneLong(registerParam.getPhoneNumber()));
    }

    @Override
    public String getPhoneValidationMessage(RegisterParam registerParam) {
        return getString(R.string.register_phone_validation).replace("%s", CurrencyFormatter.formatPhoneLong(registerParam.getPhoneNumber()));
    }

    @Override
    public String getPhoneConfirmMessage(RegisterParam registerParam) {
        return getString(R.string.register_phone_confirm).replace("%s", CurrencyFormatter.formatPhoneLong(registerParam.getPhoneNumber()));
    }
}

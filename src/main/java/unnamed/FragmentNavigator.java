/*
 * Holds the current ScreenNavigator and a few flags in static fields, and builds each sign-up,
 * login and password fragment with its argument bundle before handing it to that navigator.
 * setNavigator or setNavigatorWithState must run before any open method; most methods use
 * navigator with no null check and throw NullPointerException when it is unset, and only
 * openRegisterWithFacebook and openLoginStep skip the call instead. navigationFlag is shared state
 * that openRegisterVerify forwards into RegisterFragment. returnProfileResult ends the flow by
 * giving the host screen a result and finishing it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import lozi.ship.model.phone.CountryModel;
import lozi.ship.model.request.RegisterParam;
import lozi.ship.model.request.ResetPasswordParam;

public class FragmentNavigator {
    /**
     * Static, so one navigator is shared by every caller; null until a setter runs and again after
     * clearNavigator.
     */
    public static ScreenNavigator navigator;
    /**
     * Named checkPassword in the setters; its only reader here is openRegisterVerify, which passes
     * it to RegisterFragment.newInstance.
     */
    public static boolean navigationFlag;
    public static String sessionToken;
    public static boolean stateFlag;

    /**
     * Replaces only navigator and navigationFlag; stateFlag and sessionToken keep whatever the
     * last setNavigatorWithState stored.
     */
    public static void setNavigator(ScreenNavigator screenNavigator, boolean checkPassword) {
        FragmentNavigator.navigator = screenNavigator;
        navigationFlag = checkPassword;
    }

    public static void setNavigatorWithState(ScreenNavigator screenNavigator, boolean checkPassword, boolean flag, String token) {
        FragmentNavigator.navigator = screenNavigator;
        navigationFlag = checkPassword;
        stateFlag = flag;
        sessionToken = token;
    }

    /**
     * Only the navigator is dropped; the flags and token stay as they were.
     */
    public static void clearNavigator() {
        navigator = null;
    }

    public static void openRegisterWithFacebook(RegisterParam params, int mode, String token) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("REGISTER_PARAM", params);
        bundle.putInt("USER_ID", mode);
        bundle.putString("FACEBOOK_TOKEN", token);
        Fragment fragment = new PasswordFragment2();
        fragment.setArguments(bundle);
        // Reads the static field once into a local so the null check and the call see the same
        // reference.
        ScreenNavigator navigator = FragmentNavigator.navigator;
        if (navigator != null) {
            navigator.showFragment(fragment);
        }

    }

    /**
     * The sessionToken parameter hides the static field of the same name; the parameter is the
     * value passed on.
     */
    public static void openRegisterVerify(RegisterParam params, int mode, String token, String sessionToken) {
        RegisterFragment mFragment = RegisterFragment.newInstance(params, navigationFlag, mode, token, sessionToken);
        navigator.showFragment(mFragment);
    }

    public static void openPhoneVerify(String phone) {
        navigator.showFragment(PhoneRegisterFragment.newInstance(phone));
    }

    public static void openCountryVerify(String phone, CountryModel countryModel, int userId, String sessionToken) {
        navigator.showFragment(PhoneRegisterFragment.newInstanceWithCountry(phone, countryModel, sessionToken));
    }

    /**
     * Token and profile are read from CorePreferences at call time, the profile is turned into
     * JSON with Gson, and the intent is set as RESULT_OK before the host screen is finished.
     */
    public static void returnProfileResult() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ACCESS_TOKEN", CorePreferences.getInstance().getAccessToken());
        resultIntent.putExtra("PROFILE_DATA", new Gson().toJson(CorePreferences.getInstance().getUserProfile()));
        navigator.setResult(Activity.RESULT_OK, resultIntent);
        navigator.finish();
    }

    public static void openSessionRegister(RegisterParam params, int mode, String sessionToken, String token) {

        Bundle bundle = new Bundle();
        // Writes the token into the caller's own params object before bundling it, so the caller
        // sees the change too.
        params.setSessionToken(sessionToken);
        bundle.putSerializable("REGISTER_PARAM", params);
        bundle.putInt("USER_ID", mode);
        bundle.putString("FACEBOOK_TOKEN", token);
        Fragment passwordFragment = new PasswordFragment2();
        passwordFragment.setArguments(bundle);
        navigator.showFragment(passwordFragment);
    }

    public static void openResetPassword(ResetPasswordParam resetPasswordParam) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("RESET_PASSWORD_PARAM", resetPasswordParam);
        Fragment passwordFragment = new PasswordFragment2();
        passwordFragment.setArguments(bundle);
        navigator.showFragment(passwordFragment);
    }

    public static void openLoginStep(String phone) {

        Bundle bundle = new Bundle();
        // The country the phone was given with, as the code step (RegisterPhonePresenter) reads it.
        CountryModel country = CorePreferences.getInstance().getCountryCode();
        // With no stored country, the parameter gets an empty country code rather than null.
        RegisterParam registerParam = new RegisterParam(phone, country != null ? country.getCountryCode() : "");
        bundle.putSerializable("REGISTER_PARAM", registerParam);
        Fragment loginStep = new ResetPasswordPresenterImpl();
        loginStep.setArguments(bundle);
        ScreenNavigator navigator = FragmentNavigator.navigator;
        if (navigator != null) {
            navigator.showFragment(loginStep);
        }
    }

    public static void openRegisterStep(RegisterParam params) {
        RegisterVerifyFragment registerVerifyFragment = RegisterVerifyFragment.newInstance(params);
        navigator.showFragment(registerVerifyFragment);
    }
}

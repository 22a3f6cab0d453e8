package lozi.ship.screen.auth.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import lozi.loship_merchant.R;
import lozi.ship.model.phone.CountryModel;
import lozi.ship.model.request.RegisterParam;

import unnamed.AuthType;
import unnamed.FragmentNavigator;
import unnamed.PhoneInputFragment;
import unnamed.ScreenNavigator;

/**
 * Hosts the phone sign-in steps that FragmentNavigator opens: the password step for a phone that
 * has an account (Login), the code check for a new phone (Register, RegisterFB), the phone input first when
 * there is no phone yet (UpdateInfo, RegisterFB from VerifyActivity). The last step
 * returns ACCESS_TOKEN and PROFILE_DATA to the login screen through setResult and finish.
 */
public class LoginPhoneActivity extends AppCompatActivity implements ScreenNavigator {

    public static Intent createIntent(Context context, String phone, CountryModel country, String token, AuthType type) {
        Intent intent = new Intent(context, LoginPhoneActivity.class);
        intent.putExtra("PHONE_NUMBER", phone);
        intent.putExtra("COUNTRY_CODE", country);
        intent.putExtra("TOKEN", token);
        intent.putExtra("AUTH_TYPE", type);
        return intent;
    }

    public static Intent createIntent(Context context, String phone, CountryModel country, int userId, String profileData, AuthType type, String token) {
        Intent intent = createIntent(context, phone, country, token, type);
        intent.putExtra("USER_ID", userId);
        intent.putExtra("PROFILE_DATA", profileData);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone);
        Intent intent = getIntent();
        String phone = intent.getStringExtra("PHONE_NUMBER");
        String token = intent.getStringExtra("TOKEN");
        AuthType type = (AuthType) intent.getSerializableExtra("AUTH_TYPE");
        FragmentNavigator.setNavigatorWithState(this, true, type == AuthType.RegisterFB, token);
        if (savedInstanceState != null) {
            return;
        }
        CountryModel country = (CountryModel) intent.getSerializableExtra("COUNTRY_CODE");
        if (type == AuthType.Register || type == AuthType.RegisterFB && !TextUtils.isEmpty(phone)) {
            // A new phone (also one a Facebook user gave, whose app hash the login sends as PROFILE_DATA
            // beside the Facebook token): the code sent to it is checked first, then its password is set.
            RegisterParam registerParam = new RegisterParam(phone, country != null ? country.getCountryCode() : "84");
            registerParam.setAppHash(type == AuthType.Register ? token : intent.getStringExtra("PROFILE_DATA"));
            FragmentNavigator.openRegisterStep(registerParam);
        } else if (TextUtils.isEmpty(phone)) {
            // No phone yet (VerifyActivity, after Facebook): the phone and its country come first.
            showFragment(PhoneInputFragment.newInstance());
        } else {
            FragmentNavigator.openCountryVerify(phone, (CountryModel) intent.getSerializableExtra("COUNTRY_CODE"),
                    intent.getIntExtra("USER_ID", 0), token);
        }
    }

    @Override
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // The first step is the only one on the stack: leaving it cancels the sign-in.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (FragmentNavigator.navigator == this) {
            FragmentNavigator.clearNavigator();
        }
        super.onDestroy();
    }
}

package lozi.ship.screen.auth.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.ship.model.phone.CountryModel;

import unnamed.AuthType;
import unnamed.FragmentNavigator;
import unnamed.ScreenNavigator;

/**
 * The phone sign-in steps after LoginActivity has checked the number: the password step for a known
 * number, phone verification for a new one (by phone or after Facebook). It is the navigator the
 * steps open each other through (FragmentNavigator); the last step sets the result ACCESS_TOKEN and
 * PROFILE_DATA that LoginActivity reads.
 */
public class LoginPhoneActivity extends BaseActivity implements ScreenNavigator {

    public static Intent createIntent(Context context, String phoneNational, CountryModel country, String accessToken, AuthType authType) {
        Intent intent = new Intent(context, LoginPhoneActivity.class);
        intent.putExtra("PHONE_NUMBER", phoneNational);
        intent.putExtra("COUNTRY", country);
        intent.putExtra("ACCESS_TOKEN", accessToken);
        intent.putExtra("AUTH_TYPE", authType);
        return intent;
    }

    public static Intent createIntent(Context context, String phoneNational, CountryModel country, int userId, String profileData, AuthType authType, String accessToken) {
        Intent intent = createIntent(context, phoneNational, country, accessToken, authType);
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
        CountryModel country = (CountryModel) intent.getSerializableExtra("COUNTRY");
        String accessToken = intent.getStringExtra("ACCESS_TOKEN");
        AuthType authType = (AuthType) intent.getSerializableExtra("AUTH_TYPE");
        // The steps may change the avatar of the new account.
        FragmentNavigator.setNavigatorWithState(this, true, false, accessToken);
        if (savedInstanceState != null) {
            return;
        }
        if (authType == AuthType.Login) {
            FragmentNavigator.openLoginStep(phone);
        } else {
            FragmentNavigator.openCountryVerify(phone, country, intent.getIntExtra("USER_ID", 0), accessToken);
        }
    }

    @Override
    public void showFragment(Fragment fragment) {
        // The first step is the screen's root; each later one goes on the back stack.
        boolean first = getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null;
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
        if (!first) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        FragmentNavigator.clearNavigator();
        super.onDestroy();
    }
}

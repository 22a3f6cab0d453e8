/*
 * Starts a Facebook login as soon as the activity is created and reports the outcome to its caller
 * through setResult. The SDK delivers onSuccess, onCancel or onError only when onActivityResult
 * forwards results to callbackManager. onSuccess passes the token to the presenter. The ListView2
 * callbacks then either return a result and finish, or open VerifyActivity under request code 258
 * or 259. onActivityResult turns the verify screen's result into this activity's own result.
 */
package lozi.ship.screen.auth.facebook.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;

import java.util.Arrays;

import lozi.loship_merchant.R;
import lozi.ship.common.activity.BaseActivityMVP;
import lozi.ship.screen.auth.verify.activity.VerifyActivity;

import unnamed.CorePreferences;
import unnamed.FacebookLoginPresenter;
import unnamed.ListView2;
import unnamed.LoginFacebookPresenter;

public class LoginFacebookActivity extends BaseActivityMVP<LoginFacebookPresenter> implements ListView2, FacebookCallback<LoginResult> {
    /**
     * Read permissions requested on each login attempt, including the retry in onError.
     */
    public final String[] permissions = new String[]{"public_profile", "email"};
    public CallbackManager callbackManager;
    /**
     * Holds the Facebook access token string set in onSuccess, which showContent later passes to
     * VerifyActivity.
     */
    public String phoneNumber;
    /**
     * Stays false when the Intent has no extras. If extras exist without this key, getBoolean's
     * default makes it true.
     */
    public boolean enableEditAvatar;

    @Override
    public LoginFacebookPresenter createPresenter() {
        return new FacebookLoginPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_facebook);
        // Created before the callback is registered, so that onActivityResult can route the SDK's
        // results through it.
        callbackManager = CallbackManager.Factory.create();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            enableEditAvatar = extras.getBoolean("ENABLE_EDIT_AVATAR", true);
        }
        // The callback is registered before the login starts, so the SDK has a listener ready for
        // the result.
        LoginManager.getInstance().registerCallback(callbackManager, LoginFacebookActivity.this);
        LoginManager.getInstance().logInWithReadPermissions(LoginFacebookActivity.this, Arrays.asList(permissions));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The layout inflater invokes this hook for views created through this activity, so
        // loadConfig can run more than once.
        presenter.loadConfig();
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding to callbackManager first lets the SDK dispatch its callbacks for its own
        // request code. Codes 258 and 259 are handled by the switch below.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // returned from the verify screen opened without registration
            case 258:
                // Any result code other than OK or CANCELED leaves this activity open.
                if (resultCode == Activity.RESULT_OK) {
                    // Reuses showEmpty to return the stored access token and profile as RESULT_OK.
                    showEmpty();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    finish();
                }
                break;

            // returned from the verify screen opened for registration
            case 259:
                if (resultCode == Activity.RESULT_OK) {
                    // Code 1 equals Activity.RESULT_FIRST_USER, which is distinct from RESULT_OK
                    // (-1). The verify screen's data is passed on unchanged.
                    setResult(1, data);
                    finish();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onSuccess(LoginResult object) {
        LoginResult loginResult = object;
        phoneNumber = loginResult.getAccessToken().getToken();
        presenter.loginWithFacebook(phoneNumber);
    }

    @Override
    public void onCancel() {
        // Finishes without calling setResult, so the caller receives RESULT_CANCELED.
        finish();
    }

    @Override
    public void showEmpty() {
        Intent intent = new Intent();
        // Reads the token and profile from CorePreferences, so both must already be stored there.
        // The profile is sent as Gson JSON.
        intent.putExtra("ACCESS_TOKEN", CorePreferences.getInstance().getAccessToken());
        intent.putExtra("PROFILE_DATA", new Gson().toJson(CorePreferences.getInstance().getUserProfile()));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showCreateInfo() {
        // Opens VerifyActivity with the flag false and an empty token. The result comes back under
        // code 258.
        startActivityForResult(VerifyActivity.newIntent(this, enableEditAvatar, false, ""), 258);
    }

    @Override
    public void showContent() {
        // Opens VerifyActivity with the flag true and the Facebook token. The result under code
        // 259 is passed straight back to the caller.
        startActivityForResult(VerifyActivity.newIntent(this, enableEditAvatar, true, phoneNumber), 259);
    }

    @Override
    public void hideEmpty() {
        // Shows the login_error text, then closes without setting a result.
        Toast.makeText(this, getString(R.string.login_error), Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onError(FacebookException exception) {
        // a stale session is logged out and the login is started again
        if (exception instanceof FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().logInWithReadPermissions(LoginFacebookActivity.this, Arrays.asList(permissions));
        } else {
            // Any other error, or an authorization error when no current token exists, finishes
            // without setting a result.
            finish();
        }
    }
}

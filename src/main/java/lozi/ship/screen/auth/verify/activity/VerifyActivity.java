package lozi.ship.screen.auth.verify.activity;

import android.content.Context;
import android.content.Intent;

import lozi.ship.screen.auth.phone.LoginPhoneActivity;

import unnamed.AuthType;

/**
 * The phone check after a Facebook sign-in (LoginFacebookActivity, requests 258 and 259): the
 * phone steps LoginPhoneActivity hosts, for an account that has no phone yet (UpdateInfo) or for
 * a new account made from the Facebook token (RegisterFB). The last step hands ACCESS_TOKEN and
 * PROFILE_DATA back as the result.
 */
public class VerifyActivity extends LoginPhoneActivity {

    public static Intent newIntent(Context context, boolean enableEditAvatar, boolean isRegister, String token) {
        Intent intent = LoginPhoneActivity.createIntent(context, "", null, token, isRegister ? AuthType.RegisterFB : AuthType.UpdateInfo);
        intent.setClass(context, VerifyActivity.class);
        intent.putExtra("ENABLE_EDIT_AVATAR", enableEditAvatar);
        return intent;
    }
}

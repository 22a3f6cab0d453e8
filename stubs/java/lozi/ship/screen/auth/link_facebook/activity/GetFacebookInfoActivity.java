/*
 * Stand-in for the Facebook profile screen (a sign-in service, not rebuilt here): RegisterFragment
 * starts it for the name, avatar and token of a Facebook account (request 289). Facebook is never
 * asked: it answers with what the Facebook SDK holds from the sign-in (its current access token and
 * profile), or RESULT_CANCELED at once when there is none, so the register screen keeps its own
 * name form.
 */
package lozi.ship.screen.auth.link_facebook.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.Profile;

public class GetFacebookInfoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccessToken token = AccessToken.getCurrentAccessToken();
        Profile profile = Profile.getCurrentProfile();
        if (token == null || profile == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("FACEBOOK_TOKEN", token.getToken()).putExtra("NAME", profile.getName())
                    .putExtra("AVATAR_URL", profile.getProfilePictureUri(200, 200).toString()));
        }
        finish();
    }
}

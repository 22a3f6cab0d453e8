/*
 * Stand-in for the Facebook profile screen (a sign-in service, not rebuilt here): RegisterFragment
 * starts it for the name, avatar and token of a Facebook account (request 289). With no Facebook
 * to ask, it answers RESULT_CANCELED at once, so the register screen keeps its own name form.
 */
package lozi.ship.screen.auth.link_facebook.activity;

import android.app.Activity;
import android.os.Bundle;

public class GetFacebookInfoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

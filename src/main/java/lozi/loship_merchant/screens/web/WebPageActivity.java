/*
 * Shows a web page in a WebPageFragment. newIntent passes a title and a URL. newLandingIntent
 * passes only a URL plus a landing flag. onCreate picks the fragment factory from that flag.
 */
package lozi.loship_merchant.screens.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import unnamed.FragmentNavigator3;
import unnamed.WebPageFragment;

public class WebPageActivity extends BaseActivity {
    public static Intent newIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_TITLE", title);
        bundle.putString("BUNDLE_URL", url);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Takes no title (the page is titled as the landing's "learn more" link). The landing flag makes
     * onCreate choose the landing fragment.
     */
    public static Intent newLandingIntent(Context context, String url) {
        Intent intent = new Intent(context, WebPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_URL", url);
        bundle.putBoolean("IS_FROM_LANDING", true);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // When super only pops a fragment, the activity would stay open. finish closes it on every
        // back press.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // Assumes the intent has extras, which both factory methods always add. The title is null
        // for landing intents.
        String title = getIntent().getExtras().getString("BUNDLE_TITLE");
        String url = getIntent().getExtras().getString("BUNDLE_URL");
        // After recreation the restored fragment is kept as it is.
        if (savedInstanceState != null) {
            return;
        }
        // getBoolean gives false when the flag is absent, so intents from newIntent take the else
        // branch.
        if (getIntent().getExtras().getBoolean("IS_FROM_LANDING")) {
            FragmentNavigator3.replaceFragment(getSupportFragmentManager(), WebPageFragment.newLandingInstance(url), R.id.fragment_container);
        }
        else {
            FragmentNavigator3.replaceFragment(getSupportFragmentManager(), WebPageFragment.newInstance(title, url), R.id.fragment_container);
        }
    }
}

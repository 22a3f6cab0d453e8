/*
 * Hosts a CopyLinkFragment for one event, handing it the event id and a merchant list title from
 * the launch intent. newIntent writes both extras under the same keys that onCreate reads back.
 */
package lozi.loship_merchant.screens.banner.copy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import unnamed.CopyLinkFragment;
import unnamed.FragmentNavigator3;

public class CopyLinkBannerActivity extends BaseActivity {

    public static Intent newIntent(Context context, int eventId, String titleList) {
        Intent intent = new Intent(context, CopyLinkBannerActivity.class);
        intent.putExtra("EVENT_ID", eventId);
        intent.putExtra("TITLE_LIST_MERCHANT", titleList);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.banner_detail_activity);
        // getExtras() is assumed non-null, so the activity must be started through newIntent; a
        // missing EVENT_ID reads as 0 and a missing title as null.
        int eventId = getIntent().getExtras().getInt("EVENT_ID");
        String titleList = getIntent().getExtras().getString("TITLE_LIST_MERCHANT");
        CopyLinkFragment fragment = CopyLinkFragment.newInstance(eventId, titleList);
        // Runs on every onCreate, including recreation with saved state.
        FragmentNavigator3.removeFragment(getSupportFragmentManager(), fragment, R.id.fragment_container);
    }
}

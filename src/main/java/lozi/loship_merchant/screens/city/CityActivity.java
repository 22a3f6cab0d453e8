/*
 * Shows a CityPickerFragment under a custom action bar whose back button closes the screen with a
 * cancelled result. onCreate must set the layout before initActionBar looks up the bar, and must
 * find the bar before setupBackListener uses it.
 */
package lozi.loship_merchant.screens.city;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.widget.ActionbarUser;

import unnamed.CityPickerFragment;
import unnamed.FragmentNavigator3;

public class CityActivity extends BaseActivity implements ActionbarUser.BackClickListener {

    /**
     * Null until initActionBar runs.
     */
    public ActionbarUser actionBar;

    public static Intent newIntent(Context context) {
        return new Intent(context, CityActivity.class);
    }

    public final void setupBackListener() {
        actionBar.setBackListener(this);
    }

    public final void initActionBar() {
        actionBar = findViewById(R.id.action_bar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        initActionBar();
        setupBackListener();
        FragmentNavigator3.removeFragment(getSupportFragmentManager(), CityPickerFragment.newInstance(), R.id.fragment_container);
    }

    @Override
    public void onBackClicked() {
        // Tells the caller that no city was chosen.
        setResult(RESULT_CANCELED);
        finish();
    }
}

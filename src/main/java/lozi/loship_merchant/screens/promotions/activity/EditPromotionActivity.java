/*
 * Opens the promotion editor for the id in the "PROMOTION_ID" extra, which defaults to 0 when
 * absent, and switches to the campaign variant of the fragment when "IS_CAMPAIGN" is true.
 */
package lozi.loship_merchant.screens.promotions.activity;

import android.os.Bundle;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import unnamed.EditPromotionFragment;
import unnamed.FragmentNavigator3;

public class EditPromotionActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_detail);
        EditPromotionFragment editFragment = EditPromotionFragment.newInstance(getIntent().getIntExtra("PROMOTION_ID", 0));
        if (getIntent().getBooleanExtra("IS_CAMPAIGN", false)) {
            editFragment = EditPromotionFragment.newCampaignInstance(getIntent().getIntExtra("PROMOTION_ID", 0));
        }
        // On recreation the framework restores the fragment already in the container, so only a
        // first launch puts one there.
        if (savedInstanceState == null) {
            FragmentNavigator3.replaceFragment(getSupportFragmentManager(), editFragment, R.id.fragment_container);
        }
    }
}

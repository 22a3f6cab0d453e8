package lozi.loship_merchant.screens.merchant_new.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import unnamed.FragmentNavigator3;
import unnamed.MenuEditFragment;

/**
 * The new merchant's second phase, opened by the avatar step once the eatery has a contract: its
 * menu (MenuEditFragment, fragment_new_merchant_phase_two_layout) for the eatery in EATERY_ID.
 */
public class NewMerchantAddPhaseTwoActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        if (savedInstanceState == null) {
            FragmentNavigator3.replaceFragment(getSupportFragmentManager(),
                    MenuEditFragment.newInstance(getIntent().getIntExtra("EATERY_ID", 0)), R.id.fragment_container);
        }
    }

    public static final class Companion {
        public final Intent createIntent(Context context, int eateryId) {
            return new Intent(context, NewMerchantAddPhaseTwoActivity.class).putExtra("EATERY_ID", eateryId);
        }
    }
}

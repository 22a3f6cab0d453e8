/*
 * Opens the category picker inside the fragment container, passing it the EATERY_CATEGORY string
 * extra.
 */
package lozi.loship_merchant.screens.merchant_detail.edit.categories;

import android.os.Bundle;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import unnamed.FragmentNavigator3;
import unnamed.SelectCategoryFragment;

public final class EditCategoriesActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_bank);
        String category = this.getIntent().getStringExtra("EATERY_CATEGORY");
        // On recreation the fragment manager restores the picker itself, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            FragmentNavigator3.replaceFragment(this.getSupportFragmentManager(), SelectCategoryFragment.Companion.newInstance(category), R.id.fragment_container);
        }
    }

    public void _$_clearFindViewByIdCache() {
    }
}

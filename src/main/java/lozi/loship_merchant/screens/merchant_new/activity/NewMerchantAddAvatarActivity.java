/*
 * onCreate shows MerchantImagePickerFragment in fragment_container, but only on first creation, so
 * a recreated activity keeps the fragment it restored. Companion.createIntent builds the intent
 * with no extras, since this step reads nothing from it.
 */
package lozi.loship_merchant.screens.merchant_new.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import unnamed.FragmentNavigator3;
import unnamed.MerchantImagePickerFragment;

/**
 * The new merchant's avatar step, opened by the policy screen once the policy is accepted: hosts
 * MerchantImagePickerFragment in the activity_fragment layout.
 */
public class NewMerchantAddAvatarActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        if (savedInstanceState == null) {
            // Skipped when state is restored, because the restored picker fragment is already in
            // the container.
            FragmentNavigator3.replaceFragment(getSupportFragmentManager(), MerchantImagePickerFragment.Companion.newInstance(), R.id.fragment_container);
        }
    }

    public static final class Companion {
        public final Intent createIntent(Context context) {
            return new Intent(context, NewMerchantAddAvatarActivity.class);
        }
    }
}

/*
 * createIntent puts the auto-push flag and the redirect info into the intent's extras. onCreate
 * passes the whole extras bundle, unchanged, to NewMerchantPhaseOneFragment and places that
 * fragment in fragment_container. It does this only when the activity is first created.
 */
package lozi.loship_merchant.screens.merchant_new.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.models.redirect.RedirectInfo;

import unnamed.NewMerchantPhaseOneFragment;

/**
 * First step of a new merchant's registration: hosts NewMerchantPhaseOneFragment (name, phone,
 * city, service, address), which reads IS_AUTO_PUSH and REDIRECT_INFO from its arguments.
 */
public class NewMerchantActivity extends BaseActivity {

    public static Intent createIntent(Context context, boolean isAutoPush, RedirectInfo redirectInfo) {
        Intent intent = new Intent(context, NewMerchantActivity.class);
        intent.putExtra("IS_AUTO_PUSH", isAutoPush);
        intent.putExtra("REDIRECT_INFO", redirectInfo);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity_login_phone layout is used here; it must hold the fragment_container view
        // that the transaction below targets.
        setContentView(R.layout.activity_login_phone);
        // After a recreation the fragment manager restores the fragment it already had; replacing
        // it again would drop that fragment's state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, NewMerchantPhaseOneFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }
}

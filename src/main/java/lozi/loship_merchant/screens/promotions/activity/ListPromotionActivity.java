/*
 * Builds launch intents whose extras pick the start screen: a promo code, an eatery and promotion
 * id pair, or an eatery id with a flag to open promotion creation. On first creation the whole
 * extras bundle goes to the list fragment factory, and a plain instance is used when there are no
 * extras. Activity results are forwarded to the fragment in the container. The activity registers
 * itself with AdsNavigator on every start and resume, and hands new intents to PaymentSdk.
 */
package lozi.loship_merchant.screens.promotions.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import unnamed.AdsNavigator;
import unnamed.FragmentNavigator4;
import unnamed.FragmentNavigator3;
import unnamed.PaymentSdk;
import unnamed.PromotionListFragment;

/**
 * Hosts the promotion screens in one container and lets fragments navigate through the
 * FragmentNavigator4 methods.
 */
public class ListPromotionActivity extends BaseActivity implements FragmentNavigator4 {
    public static Intent createIntentWithCode(Activity activity, String promoCode) {
        Intent intent = new Intent(activity, ListPromotionActivity.class);
        Bundle args = new Bundle();
        args.putString("PROMOTION_CODE", promoCode);
        intent.putExtras(args);
        return intent;
    }
    public static Intent createIntent(Activity activity) {
        Intent intent = new Intent(activity, ListPromotionActivity.class);
        return intent;
    }
    public static Intent createIntentWithIds(Activity activity, int eateryId, int promoCodeId) {
        Intent intent = new Intent(activity, ListPromotionActivity.class);
        Bundle args = new Bundle();
        args.putInt("EATERY_ID", eateryId);
        args.putInt("PROMOTION_ID", promoCodeId);
        intent.putExtras(args);
        return intent;
    }

    public static Intent createCreatePromotionIntent(Activity activity, int id) {
        Intent intent = new Intent(activity, ListPromotionActivity.class);
        Bundle args = new Bundle();
        args.putInt("EATERY_ID", id);
        args.putBoolean("NAVIGATE_TO_CREATE_PROMOTION", true);
        intent.putExtras(args);
        return intent;
    }

    @Override
    public void showFragment(Fragment fragment, String tag) {
        // A null fragment is ignored; otherwise it is added to the container under the given tag,
        // whereas addFragment replaces the container's content.
        if (fragment != null) {
            FragmentNavigator3.addFragmentWithTag(this.getSupportFragmentManager(), fragment, R.id.fragment_container, tag);
        }

    }

    @Override
    public void popBackStackTo(String tag) {
        FragmentNavigator3.popBackStackTo(getSupportFragmentManager(), tag);
    }

    @Override
    public void addFragment(Fragment fragment, String tag) {
        if (fragment != null) {
            FragmentNavigator3.replaceFragmentWithTag(this.getSupportFragmentManager(), fragment, R.id.fragment_container, tag);
        }

    }

    @Override
    public void popFragment() {
        FragmentNavigator3.popBackStack(this.getSupportFragmentManager());
    }

    @Override
    public void clearBackStack2() {
        // FragmentManager.popBackStack only queues a pop, so the count stays the same while this
        // loop runs and one pop is queued for each entry present at the start.
        for (int i = 0; i < this.getSupportFragmentManager().getBackStackEntryCount(); ++i) {
            this.getSupportFragmentManager().popBackStack();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment now in the container receives the result; requireNonNull throws a
        // NullPointerException if the container is empty.
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Objects.requireNonNull(fragment);
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_detail);
        // After recreation the framework restores the fragment stack itself, so adding the start
        // fragment again would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }

        // A default instance is created first and is replaced when the intent carries extras, for
        // example the "EATERY_ID" and "PROMOTION_ID" pair from createIntentWithIds.
        PromotionListFragment.PromotionListFragmentFactory companion = PromotionListFragment.factory;
        PromotionListFragment promoFragment = companion.createInstance();
        if (getIntent() != null && getIntent().getExtras() != null) {
            promoFragment = companion.newInstance(getIntent().getExtras());
            FragmentNavigator3.replaceFragment(getSupportFragmentManager(), promoFragment, R.id.fragment_container);
        } else {
            FragmentNavigator3.replaceFragment(getSupportFragmentManager(), promoFragment, R.id.fragment_container);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is repeated in onStart and onResume, so AdsNavigator's listener is set to
        // this activity each time it comes back to the foreground.
        AdsNavigator.setListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        AdsNavigator.setListener(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to the running activity go to the payment SDK, and the fragment on
        // screen stays unchanged.
        PaymentSdk.handleIntent(intent);
    }

    @Override
    public boolean isStateSaved() {
        return false;
    }
}

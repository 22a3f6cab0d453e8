/*
 * Shows a merchant-switch screen: an action bar titled with a fixed string above an
 * EateryListFragment placed in the fragment container. Callers build the launch intent with one of
 * the two factories, which set boolean extras. onCreate reads those extras back, using false when
 * the intent or its extras are missing. It shows or hides the back icon to match, and copies both
 * flags into the fragment's arguments before passing the fragment with the container id to
 * FragmentNavigator3.removeFragment.
 */
package lozi.loship_merchant.screens.merchant_switcher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.widget.ActionBarMerchant;

import unnamed.EateryListFragment;
import unnamed.FragmentNavigator3;
import unnamed.ResourceUtils2;
import kotlin.Unit;

public class MerchantSwitcherActivity extends BaseActivity {
    /**
     * Writes the same "CAN_GET_BACK" key as createIntent and adds "IS_FROM_REVIEW_ORDER". Intents
     * from createIntent lack that second key, so onCreate reads it as false.
     */
    public static Intent createIntentWithReviewFlag(Context context, boolean canGetBack, boolean isFromReviewOrder) {
        Intent intent = new Intent(context, MerchantSwitcherActivity.class);
        intent.putExtra("CAN_GET_BACK", canGetBack);
        intent.putExtra("IS_FROM_REVIEW_ORDER", isFromReviewOrder);
        return intent;
    }

    /**
     * Returns Unit.INSTANCE so the back-listener lambda in onCreate has a value to return after
     * finishing the activity.
     */
    private Unit onBackClicked() {
        finish();
        return Unit.INSTANCE;
    }

    public static Intent createIntent(Context context, boolean canGetBack) {
        Intent intent = new Intent(context, MerchantSwitcherActivity.class);
        intent.putExtra("CAN_GET_BACK", canGetBack);
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        boolean isFromReviewOrder;
        boolean canGetBack;
        super.onCreate(bundle);
        setContentView(R.layout.activity_merchant_switcher);
        ActionBarMerchant actionBarMerchant = (ActionBarMerchant) findViewById(R.id.action_bar);
        actionBarMerchant.setTitle(ResourceUtils2.getString(R.string.activity_merchantSwitcher_selected));
        Intent intent = getIntent();
        // With no intent or no extras, both flags fall back to false, so the back icon is hidden
        // and the fragment gets false for both.
        if (intent == null || getIntent().getExtras() == null) {
            canGetBack = false;
            isFromReviewOrder = false;
        } else {
            canGetBack = getIntent().getExtras().getBoolean("CAN_GET_BACK", false);
            isFromReviewOrder = getIntent().getExtras().getBoolean("IS_FROM_REVIEW_ORDER", false);
        }
        if (canGetBack) {
            actionBarMerchant.showBackIcon();
        } else {
            actionBarMerchant.hideBackIcon();
        }
        // The listener is set even when the icon is hidden, so it only matters when canGetBack
        // made the icon visible.
        actionBarMerchant.setBackListener(() -> onBackClicked());
        Fragment fragment = new EateryListFragment();
        // The fragment gets the same two flags under the same keys, so it sees the values resolved
        // above, defaults included.
        Bundle arguments = new Bundle();
        arguments.putBoolean("CAN_GET_BACK", canGetBack);
        arguments.putBoolean("IS_FROM_REVIEW_ORDER", isFromReviewOrder);
        fragment.setArguments(arguments);
        FragmentNavigator3.removeFragment(getSupportFragmentManager(), fragment, R.id.fragment_container);
    }
}

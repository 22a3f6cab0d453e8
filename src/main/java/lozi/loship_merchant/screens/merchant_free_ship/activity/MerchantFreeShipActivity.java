/*
 * Hosts the free-ship screens in one container and acts as the FreeShipNavigator host, registering
 * itself again in onCreate, onStart and onResume. On first creation, handleLaunchExtras inspects
 * the intent extras and asks the navigator for the initial or detail screen. The FreeShipHost
 * methods add, clear or pop fragments in that container. Activity results are forwarded to the
 * purchase fragment and to the current container fragment, and new intents go to PaymentSdk.
 */
package lozi.loship_merchant.screens.merchant_free_ship.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.models.free_ship.FreeShipModel;

import unnamed.FreeShipHost;
import unnamed.FreeShipNavigator;
import unnamed.FreeShipPurchaseFragment;
import unnamed.FragmentNavigator3;
import unnamed.PaymentSdk;

public final class MerchantFreeShipActivity extends BaseActivity implements FreeShipHost {

    public static final MerchantFreeShipActivity.IntentFactory factory = new MerchantFreeShipActivity.IntentFactory((DefaultConstructorMarker)null);

    @Override
    public void showFragment(Fragment fragment, String tag) {
        // Adds rather than replaces, so earlier screens stay beneath; a null fragment is ignored.
        if(fragment != null && this.getSupportFragmentManager() != null) {
            FragmentNavigator3.addFragment(this.getSupportFragmentManager(), fragment, R.id.fragment_container);
        }

    }

    @Override
    public void clearFragments() {
        if(this.getSupportFragmentManager() != null) {
            FragmentNavigator3.clearFragments(this.getSupportFragmentManager());
        }

    }

    public final void handleLaunchExtras(Bundle bundle) {
        Bundle extras = null;
        // The presence of FREE_SHIP_REVIEW_ORDER, not its value, picks this branch. It is checked
        // first because a review-order intent also carries a FREE_SHIP_ID entry, which would
        // otherwise send it to the detail branch.
        Boolean hasReviewOrder = bundle == null ? null : Boolean.valueOf(bundle.containsKey("FREE_SHIP_REVIEW_ORDER"));
        if(Intrinsics.areEqual(hasReviewOrder, Boolean.TRUE)) {
            Intent intent = this.getIntent();
            if(intent != null) {
                extras = intent.getExtras();
            }
            // The navigator gets the intent's whole extras bundle, or an empty one when the intent
            // has none.
            FreeShipNavigator.showInitialScreen(extras == null ? new Bundle() : extras);
            return;
        }

        // An intent from createFreeShipIntent carries FREE_SHIP_ID and lands here, with the launch
        // bundle passed to the detail screen.
        if(Intrinsics.areEqual(bundle == null ? null : Boolean.valueOf(bundle.containsKey("FREE_SHIP_ID")), Boolean.TRUE)) {
            FreeShipNavigator.showFreeShipDetail(bundle);
            return;
        }

        // Fallback path, taken for example by createEateryIntent, which sets only EATERY_ID.
        Intent intent = this.getIntent();
        if(intent != null) {
            extras = intent.getExtras();
        }
        FreeShipNavigator.showInitialScreen(extras == null ? new Bundle() : extras);
    }

    @Override
    public void popAllFragments() {
        FragmentManager manager = this.getSupportFragmentManager();
        if(manager != null) {
            int popped = 0;
            // The count is read once because popBackStack only queues each pop, so the count does
            // not drop inside the loop. For example, 3 entries queue 3 pops, and with 0 the loop
            // is skipped.
            int count = manager.getBackStackEntryCount();
            if(count > 0) {
                do {
                    ++popped;
                    manager.popBackStack();
                } while(popped < count);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is set before launch handling, so navigator calls made from handleLaunchExtras
        // find it; onStart and onResume set it again when this instance comes back to the
        // foreground.
        FreeShipNavigator.setHost(this);
        this.setContentView(R.layout.activity_fragment);
        Intent intent = this.getIntent();
        // On recreation the fragment manager restores the screens, so launch handling runs only on
        // first creation.
        if(savedInstanceState == null) {
            this.handleLaunchExtras(intent == null?null:intent.getExtras());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FreeShipNavigator.setHost(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        FreeShipNavigator.setHost(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The tag looked up is the simple name of the purchase fragment companion's class.
        Fragment purchaseFragment = this.getSupportFragmentManager().findFragmentByTag(FreeShipPurchaseFragment.Companion.getClass().getSimpleName());
        if(purchaseFragment != null) {
            purchaseFragment.onActivityResult(requestCode, resultCode, data);
        }

        // Forwarded independently of the lookup above, to whichever fragment currently occupies
        // the container.
        Fragment currentFragment = this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if(currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, an empty back stack also closes the activity.
        if(this.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            this.finish();
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to the already running instance are passed to PaymentSdk.
        PaymentSdk.handleIntent(intent);
    }

    public void _$_clearFindViewByIdCache() {
    }

    /**
     * Static shortcut to factory.createFreeShipIntent.
     */
    public static final Intent createIntent(Activity from, int eateryId, int freeShipId) {
        return factory.createFreeShipIntent(from, eateryId, freeShipId);
    }

    public static final class IntentFactory {

        /**
         * The model is stored as a Serializable under FREE_SHIP_ID. Because handleLaunchExtras
         * checks the review key first, such intents reach showInitialScreen rather than the detail
         * screen.
         */
        public final Intent createReviewOrderIntent(Activity from, int eateryId, FreeShipModel freeShipObject, boolean isReviewOrder) {
            Intent intent = new Intent(from, MerchantFreeShipActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtra("FREE_SHIP_REVIEW_ORDER", isReviewOrder);
            intent.putExtra("EATERY_ID", eateryId);
            bundle.putSerializable("FREE_SHIP_ID", freeShipObject);
            intent.putExtras(bundle);
            return intent;
        }

        public final Intent createFreeShipIntent(Activity from, int eateryId, int id) {
            Intent intent = new Intent(from, MerchantFreeShipActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtra("EATERY_ID", eateryId);
            intent.putExtra("FREE_SHIP_ID", id);
            intent.putExtras(bundle);
            return intent;
        }

        /**
         * No FREE_SHIP_ID is set, so handleLaunchExtras falls through to the initial screen.
         */
        public final Intent createEateryIntent(Activity from, Integer id) {
            Intent intent = new Intent(from, MerchantFreeShipActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtra("EATERY_ID", id);
            intent.putExtras(bundle);
            return intent;
        }

        public IntentFactory() {
        }

        public IntentFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}

/*
 * Hosts the stock dish details fragment and passes it the launching intent's extras as they are.
 * The companion builds the two kinds of launch intent: one carries a supply item id and two
 * boolean flags, the other a whole DishModel. Whichever extras the intent holds are what the
 * fragment factory receives in onCreate.
 */
package lozi.loship_merchant.screens.manage.inventory.dish_detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.models.losupply.DishModel;

import unnamed.FragmentNavigator3;
import unnamed.StockDishDetailsFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Activity to open [StockDishDetailsFragment].
 */
public final class LoSupplyStockRecommendActivity extends BaseActivity {

    /**
     * Shared companion instance through which callers build launch intents; the marker argument
     * only selects the synthetic constructor, which delegates to the no-argument one.
     */
    public static final LoSupplyStockRecommendActivity.Companion companion = new LoSupplyStockRecommendActivity.Companion((DefaultConstructorMarker) null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_supply_item_details);
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        // The fragment is only added when a fragment manager is available and none is restored.
        if (supportFragmentManager != null && savedInstanceState == null) {
            StockDishDetailsFragment.Companion fragmentFactory = StockDishDetailsFragment.Companion;
            Intent intent = this.getIntent();
            // The whole extras bundle is forwarded rather than single values, so both intent
            // shapes reach the fragment unchanged; a null intent gives the factory null extras.
            FragmentNavigator3.replaceFragment(supportFragmentManager, fragmentFactory.newInstance(intent == null ? null : intent.getExtras()), R.id.fragment_container);
        }

    }

    public void _$_clearFindViewByIdCache() {
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Stores the id under "LOSUPPY_ITEM_ID" and the two flags under their own keys; no
         * DishModel extra is set on this path.
         */
        public final Intent createIntentForItemId(Activity from, int supplyItemId, boolean isSwitchMerchant, boolean openSameEaterySupplyItem) {
            Intrinsics.checkNotNullParameter(from, "from");
            Intent intent = new Intent(from, LoSupplyStockRecommendActivity.class);
            intent.putExtra("LOSUPPY_ITEM_ID", supplyItemId);
            intent.putExtra("IS_SWITCH_MERCHANT", isSwitchMerchant);
            intent.putExtra("open_same_eatery_supply_item", openSameEaterySupplyItem);
            return intent;
        }

        public final Intent createIntentForItem(Activity from, DishModel supplyItem) {
            Intrinsics.checkNotNullParameter(from, "from");
            Intrinsics.checkNotNullParameter(supplyItem, "supplyItem");
            Intent intent = new Intent(from, LoSupplyStockRecommendActivity.class);
            // putExtra accepts the DishModel only because it matches a Serializable or Parcelable
            // overload, and this intent carries no id or flag extras.
            intent.putExtra("LOSUPPY_ITEM", supplyItem);
            return intent;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}

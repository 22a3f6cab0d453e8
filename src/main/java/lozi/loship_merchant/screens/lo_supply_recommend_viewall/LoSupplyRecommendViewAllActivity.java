/*
 * Opens the supply dish list screen in one of four modes, chosen by the Intent that started it.
 * That intent has either no flag or exactly one of "IS_NEW_LOSUPPLY", "IS_RECOMMEND_PURCHASED" or
 * "IS_UPCOMING_LOSUPPLY" set to true in its extras. Callers use the static create*Intent wrappers,
 * which forward to the shared Factory. onCreate then passes the whole extras bundle to
 * LoSupplyDishFragment.newInstance and hands it, with fragment_container, to
 * FragmentNavigator3.removeFragment, so the fragment receives whichever flag was set.
 */
package lozi.loship_merchant.screens.lo_supply_recommend_viewall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FragmentNavigator3;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LoSupplyDishFragment;
import kotlin.Unit;

public final class LoSupplyRecommendViewAllActivity extends BaseActivity {
    public static final lozi.loship_merchant.screens.lo_supply_recommend_viewall.LoSupplyRecommendViewAllActivity.Factory Companion = new lozi.loship_merchant.screens.lo_supply_recommend_viewall.LoSupplyRecommendViewAllActivity.Factory(null);

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A plain intent with no extras; onCreate turns its missing extras into an empty Bundle
         * for the fragment.
         */
        public final Intent createIntent(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "from");
            return new Intent(activity, LoSupplyRecommendViewAllActivity.class);
        }

        /**
         * Each of the three flag builders puts only its own key, set to true, in a fresh Bundle,
         * so an intent made here carries no other mode flag.
         */
        public final Intent createNewLoSupplyIntent(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "from");
            Intent intent = new Intent(activity, LoSupplyRecommendViewAllActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_NEW_LOSUPPLY", true);
            Unit unit = Unit.INSTANCE;
            intent.putExtras(bundle);
            return intent;
        }

        public final Intent createRecommendPurchasedIntent(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "from");
            Intent intent = new Intent(activity, LoSupplyRecommendViewAllActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_RECOMMEND_PURCHASED", true);
            Unit unit = Unit.INSTANCE;
            intent.putExtras(bundle);
            return intent;
        }

        public final Intent createUpcomingLoSupplyIntent(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "from");
            Intent intent = new Intent(activity, LoSupplyRecommendViewAllActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_UPCOMING_LOSUPPLY", true);
            intent.putExtras(bundle);
            return intent;
        }
    }

    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_item_list);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Falling back to an empty Bundle keeps newInstance from ever receiving null, even for an
        // intent from createIntent, whose getExtras() can be null.
        if (supportFragmentManager != null) {
            LoSupplyDishFragment.Companion factory = LoSupplyDishFragment.Companion;
            Intent intent = getIntent();
            Bundle extras = intent != null ? intent.getExtras() : null;
            if (extras == null) {
                extras = new Bundle();
            }
            FragmentNavigator3.removeFragment(supportFragmentManager, factory.newInstance(extras), R.id.fragment_container);
        }
    }

    /**
     * Static wrappers keep call sites short: createAllIntent maps to createIntent, createNewIntent
     * to createNewLoSupplyIntent, and so on, each rejecting a null from.
     */
    public static final Intent createAllIntent(Activity from) {
        return Companion.createIntent(from);
    }

    public static final Intent createNewIntent(Activity from) {
        return Companion.createNewLoSupplyIntent(from);
    }

    public static final Intent createPurchasedIntent(Activity from) {
        return Companion.createRecommendPurchasedIntent(from);
    }

    public static final Intent createUpcomingIntent(Activity from) {
        return Companion.createUpcomingLoSupplyIntent(from);
    }
}

/*
 * Hosts the supply-item details screen. One Factory intent carries a DishModel under
 * "LOSUPPY_ITEM"; the other carries an item id under "LOSUPPY_ITEM_ID" plus an
 * "IS_SWITCH_MERCHANT" flag. onCreate passes the intent's extras unchanged to
 * DishDetailsFragment.newInstance and hands the result, with fragment_container, to
 * FragmentNavigator3.removeFragment. A touch override drops the keyboard and EditText focus when a
 * press lands outside the focused field.
 */
package lozi.loship_merchant.screens.lo_supply_recommend_details;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;
import lozi.loship_merchant.models.losupply.DishModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DishDetailsFragment;
import unnamed.FragmentNavigator3;
import kotlin.jvm.internal.Intrinsics;
import unnamed.KeyboardUtils;

public final class LoSupplyRecommendActivity extends BaseActivity {
    /**
     * Single shared Factory instance, through which the static createItemDetailsIntent delegates.
     */
    public static final lozi.loship_merchant.screens.lo_supply_recommend_details.LoSupplyRecommendActivity.Factory Companion = new lozi.loship_merchant.screens.lo_supply_recommend_details.LoSupplyRecommendActivity.Factory(null);

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null activity or item fails at once with a Kotlin null-parameter exception naming
         * "from" or "supplyItem", before any Intent is built.
         */
        public final Intent createIntent(Activity activity, DishModel item) {
            Intrinsics.checkNotNullParameter(activity, "from");
            Intrinsics.checkNotNullParameter(item, "supplyItem");
            Intent intent = new Intent(activity, LoSupplyRecommendActivity.class);
            intent.putExtra("LOSUPPY_ITEM", item);
            return intent;
        }

        /**
         * This variant sends only the id and the switch-merchant flag, so the details fragment
         * gets no "LOSUPPY_ITEM" extra from this intent.
         */
        public final Intent createIntent(Activity activity, int id, boolean isFromSwitchMerchant) {
            Intrinsics.checkNotNullParameter(activity, "from");
            Intent intent = new Intent(activity, LoSupplyRecommendActivity.class);
            intent.putExtra("LOSUPPY_ITEM_ID", id);
            intent.putExtra("IS_SWITCH_MERCHANT", isFromSwitchMerchant);
            return intent;
        }
    }

    // Hides the keyboard when the user touches outside the focused EditText.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Integer action;
        if (ev != null) {
            action = ev.getAction();
        } else {
            action = null;
        }
        if (action != null) {
            // Only a press-down (action 0) is checked, so a drag or release outside the field does
            // not hide the keyboard.
            if (action.intValue() == 0) {
                if (getCurrentFocus() instanceof EditText) {
                    Rect outRect = new Rect();
                    View currentFocus = getCurrentFocus();
                    Intrinsics.checkNotNull(currentFocus);
                    currentFocus.getGlobalVisibleRect(outRect);
                    // The visible rect and the raw coordinates are both in screen space. A tap at
                    // raw (500, 900) against a field spanning 0..1080 by 200..320 lies outside, so
                    // focus is cleared.
                    if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                        View view = getCurrentFocus();
                        if (view != null) {
                            KeyboardUtils.hideKeyboard(getApplicationContext(), view);
                            view.clearFocus();
                        }
                    }
                }
            }
        }
        // The event is always passed on, so the tapped view still receives it after focus is
        // cleared.
        return super.dispatchTouchEvent(ev);
    }

    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_item_details);
        // Extras can be null here when the intent has none, unlike the list screens, which
        // substitute an empty Bundle.
        FragmentNavigator3.removeFragment(getSupportFragmentManager(), DishDetailsFragment.Companion.newInstance(getIntent() != null ? getIntent().getExtras() : null), R.id.fragment_container);
    }

    public static final Intent createItemDetailsIntent(Activity from, DishModel item) {
        return Companion.createIntent(from, item);
    }
}

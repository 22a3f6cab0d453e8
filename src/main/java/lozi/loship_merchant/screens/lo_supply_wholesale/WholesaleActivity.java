/*
 * Shows the wholesale supply dish list. The only Factory intent sets "IS_WHOLESALE" to true, and
 * onCreate forwards the intent extras (an empty Bundle if there are none) to
 * SupplyDishFragment2.newInstance. It then hands the fragment, with fragment_container, to
 * FragmentNavigator3.removeFragment, using the same layout as the view-all list screen.
 * dispatchTouchEvent hides the keyboard and clears EditText focus when a press-down lands outside
 * the focused field's on-screen bounds, and still dispatches the touch normally.
 */
package lozi.loship_merchant.screens.lo_supply_wholesale;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FragmentNavigator3;
import kotlin.jvm.internal.Intrinsics;
import unnamed.KeyboardUtils;
import unnamed.SupplyDishFragment2;

public final class WholesaleActivity extends BaseActivity {
    public static final lozi.loship_merchant.screens.lo_supply_wholesale.WholesaleActivity.Factory Companion = new lozi.loship_merchant.screens.lo_supply_wholesale.WholesaleActivity.Factory(null);

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * A null from is rejected with a Kotlin null-parameter exception; the returned intent
         * always carries IS_WHOLESALE=true.
         */
        public final Intent createIntent(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "from");
            Intent intent = new Intent(activity, WholesaleActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_WHOLESALE", true);
            intent.putExtras(bundle);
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
            // Action 0 is ACTION_DOWN; moves and releases skip the check.
            if (action.intValue() == 0) {
                if (getCurrentFocus() instanceof EditText) {
                    Rect outRect = new Rect();
                    View currentFocus = getCurrentFocus();
                    // The instanceof test just above already excludes a null focus, so this check
                    // does not fire in that case.
                    Intrinsics.checkNotNull(currentFocus);
                    currentFocus.getGlobalVisibleRect(outRect);
                    // Example: a field whose global rect is (40,300)-(1040,420) and a touch at raw
                    // (200,800) fails contains, so the keyboard is hidden.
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
        return super.dispatchTouchEvent(ev);
    }

    public void _$_clearFindViewByIdCache() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_item_list);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        SupplyDishFragment2.Factory factory = SupplyDishFragment2.Companion;
        Intent intent = getIntent();
        Bundle it = intent != null ? intent.getExtras() : null;
        // An intent with no extras would give null; the empty Bundle keeps newInstance from seeing
        // null.
        if (it == null) {
            it = new Bundle();
        }
        FragmentNavigator3.removeFragment(supportFragmentManager, factory.newInstance(it), R.id.fragment_container);
    }

    public static final Intent createWholesaleIntent(Activity from) {
        return Companion.createIntent(from);
    }
}

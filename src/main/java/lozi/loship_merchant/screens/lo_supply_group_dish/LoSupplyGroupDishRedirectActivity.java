/*
 * Opens a supply dish screen for one group dish passed in the Intent, and hides the soft keyboard
 * when a touch lands outside the focused text field. createIntent stores the GroupDishModel as a
 * Serializable under "GROUP_DISH". onCreate reads it back and, only if it is present and of the
 * right type, hands a SupplyDishFragment built from it to the container. The presenter comes from
 * the createPresenter hook of the base class.
 */
package lozi.loship_merchant.screens.lo_supply_group_dish;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.io.Serializable;

import lozi.loship_merchant.R;
import lozi.loship_merchant.common.activity.BaseActivityMVP;
import lozi.loship_merchant.models.menu.GroupDishModel;

import unnamed.FragmentNavigator3;
import unnamed.KeyboardUtils;
import unnamed.LoSupplyGroupDishPresenter;
import unnamed.LoSupplyGroupDishPresenterImpl;
import unnamed.SupplyDishFragment;
import kotlin.jvm.internal.Intrinsics;

public final class LoSupplyGroupDishRedirectActivity extends BaseActivityMVP<LoSupplyGroupDishPresenter> {
    public static final GroupDishRedirectNavigator Companion = new GroupDishRedirectNavigator();

    public static final class GroupDishRedirectNavigator {
        public GroupDishRedirectNavigator() {
        }

        public final Intent createIntent(Context from, GroupDishModel groupDishModel) {
            Intrinsics.checkNotNullParameter(from, "from");
            Intent intent = new Intent(from, LoSupplyGroupDishRedirectActivity.class);
            Bundle bundle = new Bundle();
            // A null model is stored as is, and onCreate then shows nothing.
            bundle.putSerializable("GROUP_DISH", groupDishModel);
            intent.putExtras(bundle);
            return intent;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked.
        if ((ev != null && ev.getAction() == MotionEvent.ACTION_DOWN) && getCurrentFocus() instanceof EditText) {
            // The focused field's visible bounds, in the same raw screen coordinates as getRawX
            // and getRawY.
            Rect outRect = new Rect();
            View currentView = getCurrentFocus();
            Intrinsics.checkNotNull(currentView);
            currentView.getGlobalVisibleRect(outRect);
            // A touch inside the field keeps focus and keyboard. For a field spanning y 200–260, a
            // tap at y 900 hides the keyboard and clears focus.
            if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                View view = getCurrentFocus();
                if (view != null) {
                    // The keyboard is hidden while the view still has focus, and only then is
                    // focus cleared.
                    KeyboardUtils.hideKeyboard(getApplicationContext(), view);
                    view.clearFocus();
                }
            }
        }
        // The event is always passed on, so the tap still reaches the view that was touched.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public LoSupplyGroupDishPresenter createPresenter() {
        return new LoSupplyGroupDishPresenterImpl(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_losupply_group_dish_redirect);
        Bundle extras = getIntent().getExtras();
        GroupDishModel groupDishModel = null;
        // Missing extras and a missing key both give null here.
        Serializable serializableExtra = extras != null ? extras.getSerializable("GROUP_DISH") : null;
        // instanceof also rejects null, so a wrong type or an absent value leaves groupDishModel
        // null and nothing is shown.
        if (serializableExtra instanceof GroupDishModel) {
            groupDishModel = (GroupDishModel) serializableExtra;
        }
        if (groupDishModel != null) {
            showGroupDish(groupDishModel);
        }
    }

    public final void showGroupDish(GroupDishModel groupDishModel) {
        // The fragment goes into R.id.container, with false passed through to
        // SupplyDishFragment.newInstance.
        FragmentNavigator3.removeFragment(getSupportFragmentManager(), SupplyDishFragment.newInstance(groupDishModel, false), R.id.container);
    }

}

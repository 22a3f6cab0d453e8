/*
 * Binds the supply-dish screen: the action bar with its action button, the order review view, a
 * divider line, and the bottom bar with its total price and place-order views. inflate hands the
 * new root to bind, and bind fails on the first missing id. One view, the total price, is looked
 * up inside the bottom bar rather than from the root.
 */
package lozi.loship_merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.ReviewOrderView;

/**
 * Binding for fragment_supply_dish (SupplyDishFragment): the action bar and its search button, the
 * latest orders, the cart bar, checked on bind.
 */
public final class FragmentSupplyDishBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ActionBarMerchant actionBar;

    public final ImageView btnAction;

    public final ReviewOrderView vvReviewOrder;

    public final View vLine2;

    public final RelativeLayout rllBottomBar;

    public final LinearLayout rllTotalPrice;

    public final TextView tvTotalPrice;

    public final TextView tvPlaceOrder;

    public FragmentSupplyDishBinding(LinearLayout rootView, ActionBarMerchant actionBar, ImageView btnAction,
            ReviewOrderView vvReviewOrder, View vLine2, RelativeLayout rllBottomBar, LinearLayout rllTotalPrice,
            TextView tvTotalPrice, TextView tvPlaceOrder) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.btnAction = btnAction;
        this.vvReviewOrder = vvReviewOrder;
        this.vLine2 = vLine2;
        this.rllBottomBar = rllBottomBar;
        this.rllTotalPrice = rllTotalPrice;
        this.tvTotalPrice = tvTotalPrice;
        this.tvPlaceOrder = tvPlaceOrder;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Fails fast with the id's resource name when the search comes back null. A view of the wrong
     * class instead surfaces as a ClassCastException where the result is passed on.
     */
    private static <T extends View> T required(View view, int id) {
        T found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }

    public static FragmentSupplyDishBinding bind(View view) {
        // tvTotalPrice is searched only under rll_bottom_bar, so it must be a descendant of the
        // bottom bar, and a view with the same id elsewhere is not picked. Arguments run left to
        // right, so a missing bottom bar throws before the nested lookup is reached.
        return new FragmentSupplyDishBinding((LinearLayout) view,
                required(view, R.id.actionBar),
                required(view, R.id.btn_action),
                required(view, R.id.vv_review_order),
                required(view, R.id.v_line2),
                required(view, R.id.rll_bottom_bar),
                required(view, R.id.rll_total_price),
                required(required(view, R.id.rll_bottom_bar), R.id.tv_total_price),
                required(view, R.id.tv_place_order));
    }

    public static FragmentSupplyDishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Layout parameters are taken from parent, and the view is added to it only on request. A
        // true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_supply_dish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Looks up the banner detail screen's views once and keeps them in final fields. inflate builds
 * the layout and passes its root to bind, which checks every id and fails at once with the missing
 * view's resource name, so a built binding never holds a null view.
 */
package lozi.loship_merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionBarMerchant;

/**
 * Binding for detail_banner_fragment (BannerDetailFragment): the action bar, the cart total, the
 * review-order and place-order buttons, checked on bind.
 */
public final class DetailBannerFragmentBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ActionBarMerchant actionbar;

    public final LinearLayout lnlContainerBottom;

    public final LinearLayout rllTotalPrice;

    public final TextView tvTotalPrice;

    public final TextView btnReviewOrder;

    public final LinearLayout lnlPlaceOrder;

    public DetailBannerFragmentBinding(LinearLayout rootView, ActionBarMerchant actionbar, LinearLayout lnlContainerBottom,
            LinearLayout rllTotalPrice, TextView tvTotalPrice, TextView btnReviewOrder, LinearLayout lnlPlaceOrder) {
        this.rootView = rootView;
        this.actionbar = actionbar;
        this.lnlContainerBottom = lnlContainerBottom;
        this.rllTotalPrice = rllTotalPrice;
        this.tvTotalPrice = tvTotalPrice;
        this.btnReviewOrder = btnReviewOrder;
        this.lnlPlaceOrder = lnlPlaceOrder;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The type T is inferred from the constructor parameter being filled. A view of the wrong
     * class fails with a ClassCastException at the call site, and a missing id fails with a
     * NullPointerException that names the id.
     */
    private static <T extends View> T required(View view, int id) {
        T found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }

    /**
     * The view must be the layout's root LinearLayout. Java evaluates arguments left to right, so
     * if both actionbar and tv_total_price are missing, the error names actionbar.
     */
    public static DetailBannerFragmentBinding bind(View view) {
        return new DetailBannerFragmentBinding((LinearLayout) view,
                required(view, R.id.actionbar),
                required(view, R.id.lnl_container_bottom),
                required(view, R.id.rll_total_price),
                required(view, R.id.tv_total_price),
                required(view, R.id.btn_review_order),
                required(view, R.id.lnl_place_order));
    }

    public static DetailBannerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout parameters from that
        // parent. Attaching is done by hand only when asked, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.detail_banner_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

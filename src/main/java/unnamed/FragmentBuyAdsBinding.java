/*
 * Holds the views of the ads purchase screen: action bar, pull-to-refresh list, total price text,
 * buy button and loading overlay. bind looks each one up by id in a fixed order and throws a
 * NullPointerException naming the first id that is absent. A layout change that drops or renames
 * one of these ids therefore fails at bind, not later when the view is used.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.ButtonEx;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * Views of fragment_buy_ads.
 */
public final class FragmentBuyAdsBinding implements ViewBinding {
    /**
     * The same object as the view passed to bind, typed as the layout's root.
     */
    public final RelativeLayout rootView;
    public final ActionBarMerchant actionBar;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final TextViewEx tvTotalPrice;
    public final ButtonEx btnBuy;
    public final RelativeLayout vLoading;

    public FragmentBuyAdsBinding(RelativeLayout rootView, ActionBarMerchant actionBar, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, TextViewEx tvTotalPrice, ButtonEx btnBuy, RelativeLayout vLoading) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.tvTotalPrice = tvTotalPrice;
        this.btnBuy = btnBuy;
        this.vLoading = vLoading;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, then adds the root to parent itself when asked; parent must be
     * non-null in that case. The returned binding's root is the inflated layout, not the parent.
     */
    public static FragmentBuyAdsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_buy_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is cast to the expected widget class. An id that exists but holds another view
     * type throws a ClassCastException instead of the missing-view message.
     */
    public static FragmentBuyAdsBinding bind(View rootView) {
        ActionBarMerchant actionBar = (ActionBarMerchant) rootView.findViewById(R.id.action_bar);
        if (actionBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.action_bar));
        }
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        if (swipeRefresh == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.swipe_refresh));
        }
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
        }
        TextViewEx tvTotalPrice = (TextViewEx) rootView.findViewById(R.id.tv_total_price);
        if (tvTotalPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_total_price));
        }
        ButtonEx btnBuy = (ButtonEx) rootView.findViewById(R.id.btn_buy);
        if (btnBuy == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_buy));
        }
        RelativeLayout vLoading = (RelativeLayout) rootView.findViewById(R.id.v_loading);
        if (vLoading == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.v_loading));
        }
        // rootView must itself be a RelativeLayout; the same view becomes getRoot's result.
        return new FragmentBuyAdsBinding((RelativeLayout) rootView, actionBar, swipeRefresh, recyclerView, tvTotalPrice, btnBuy, vLoading);
    }
}

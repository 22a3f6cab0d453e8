/*
 * Binds fragment_quote_preview_info: a LinearLayout root with an ActionBarMerchant bar, a
 * SwipeRefreshLayout, a RecyclerView, a bottom FrameLayout and a ButtonEx action button. inflate
 * builds the tree and bind resolves the five children by id. bind throws a NullPointerException
 * naming the first one missing, so a returned binding has every field set. Unlike the
 * toolbar-based bindings, the bar here is looked up under action_bar.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.ButtonEx;

/**
 * Views of fragment_quote_preview_info.
 */
public final class FragmentQuotePreviewInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ActionBarMerchant actionBar;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final FrameLayout flBottom;
    public final ButtonEx actionButton;

    public FragmentQuotePreviewInfoBinding(LinearLayout rootView, ActionBarMerchant actionBar, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, FrameLayout flBottom, ButtonEx actionButton) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.flBottom = flBottom;
        this.actionButton = actionButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentQuotePreviewInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and attached by hand, so bind receives the inflated root
        // rather than parent. A true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_quote_preview_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is action_bar, swipe_refresh, recycler_view, fl_bottom, action_button, and the
     * first absent id is the one reported. For example, a layout lacking both fl_bottom and
     * action_button reports fl_bottom.
     */
    public static FragmentQuotePreviewInfoBinding bind(View rootView) {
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
        // fl_bottom and action_button are looked up separately, so each must carry its own id in
        // the layout.
        FrameLayout flBottom = (FrameLayout) rootView.findViewById(R.id.fl_bottom);
        if (flBottom == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fl_bottom));
        }
        ButtonEx actionButton = (ButtonEx) rootView.findViewById(R.id.action_button);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.action_button));
        }
        // The root is cast only here, so a root that is not a LinearLayout throws
        // ClassCastException after all five lookups succeed.
        return new FragmentQuotePreviewInfoBinding((LinearLayout) rootView, actionBar, swipeRefresh, recyclerView, flBottom, actionButton);
    }
}

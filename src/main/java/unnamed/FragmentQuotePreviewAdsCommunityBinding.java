/*
 * Binds fragment_quote_preview_ads_community, whose LinearLayout root holds an ActionBarMerchant
 * toolbar, a SwipeRefreshLayout and a RecyclerView. inflate creates the tree and bind resolves the
 * three children. A missing child fails fast with a NullPointerException naming the first absent
 * id, so callers can use the fields without null checks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionBarMerchant;

/**
 * Views of fragment_quote_preview_ads_community.
 */
public final class FragmentQuotePreviewAdsCommunityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ActionBarMerchant toolbar;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    public FragmentQuotePreviewAdsCommunityBinding(LinearLayout rootView, ActionBarMerchant toolbar, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentQuotePreviewAdsCommunityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand, so inflate still returns the inflated root that bind
        // expects.
        View root = inflater.inflate(R.layout.fragment_quote_preview_ads_community, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are checked in declaration order: toolbar, then swipe_refresh, then recycler_view.
     * A layout missing both of the last two reports swipe_refresh.
     */
    public static FragmentQuotePreviewAdsCommunityBinding bind(View rootView) {
        ActionBarMerchant toolbar = (ActionBarMerchant) rootView.findViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        if (swipeRefresh == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.swipe_refresh));
        }
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
        }
        // The root is cast last, so a wrong root type shows up only after all three lookups pass.
        return new FragmentQuotePreviewAdsCommunityBinding((LinearLayout) rootView, toolbar, swipeRefresh, recyclerView);
    }
}

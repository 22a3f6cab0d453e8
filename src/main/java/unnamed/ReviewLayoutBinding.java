/*
 * Inflates fragment_review_layout and gives typed access to its toolbar, its filter scroll strip
 * and its three filter texts, each looked up once by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionBarMerchant;

/**
 * Binding of fragment_review_layout: the action bar, the strip of the three review filters, and
 * the list (swipe_refresh, recycler_view) that BaseCollectionFragment finds by id.
 */
public final class ReviewLayoutBinding implements ViewBinding, RootProvider {
    public final LinearLayout rootView;
    public final ActionBarMerchant toolbar;
    public final HorizontalScrollView scrollView;
    public final TextView tvAllReview;
    public final TextView tvRecommendReview;
    public final TextView tvNotRecommendReview;

    /**
     * Any id missing from the layout leaves its field null instead of failing here.
     */
    public ReviewLayoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
        toolbar = rootView.findViewById(R.id.toolbar);
        scrollView = rootView.findViewById(R.id.scrollView);
        tvAllReview = rootView.findViewById(R.id.tvAllReview);
        tvRecommendReview = rootView.findViewById(R.id.tvRecommendReview);
        tvNotRecommendReview = rootView.findViewById(R.id.tvNotRecommendReview);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ReviewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout params; the view
        // is added by hand only when the caller asks for it.
        View root = inflater.inflate(R.layout.fragment_review_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException here.
        return new ReviewLayoutBinding((LinearLayout) root);
    }
}

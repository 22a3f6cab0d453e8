/*
 * Gives typed access to the item_quote_search_eatery layout: a LinearLayout root and ten views
 * with ids. Both inflate overloads lead to bind, which finds each view by id, throws on the first
 * one missing, and builds the binding from the results and the cast root. The references are final
 * and set once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * View binding of item_quote_search_eatery.xml: its root and the views with ids that the code uses.
 */
public final class ItemQuoteSearchEateryBinding implements ViewBinding, RootProvider {
    /**
     * Some fields are plain TextView and others TextViewEx, and bind assigns its lookups to the
     * same types. A view whose class changes in the layout must still match its declared field
     * type, or the assignment's implicit cast fails.
     */
    public final LinearLayout rootView;
    public final ImageView ivDish;
    public final TextView tvName;
    public final View vSpacing;
    public final TextViewEx tvQc;
    public final TextView tvDistance;
    public final TextViewEx tvRatingPercent;
    public final TextViewEx tvConsiderate;
    public final TextViewEx tvPromotion;
    public final TextViewEx tvPartner;
    public final TextViewEx tvQuote;

    /**
     * Stores references as given; only bind verifies that they exist.
     */
    public ItemQuoteSearchEateryBinding(LinearLayout rootView, ImageView ivDish, TextView tvName, View vSpacing, TextViewEx tvQc, TextView tvDistance, TextViewEx tvRatingPercent, TextViewEx tvConsiderate, TextViewEx tvPromotion, TextViewEx tvPartner, TextViewEx tvQuote) {
        this.rootView = rootView;
        this.ivDish = ivDish;
        this.tvName = tvName;
        this.vSpacing = vSpacing;
        this.tvQc = tvQc;
        this.tvDistance = tvDistance;
        this.tvRatingPercent = tvRatingPercent;
        this.tvConsiderate = tvConsiderate;
        this.tvPromotion = tvPromotion;
        this.tvPartner = tvPartner;
        this.tvQuote = tvQuote;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemQuoteSearchEateryBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes are not applied when it is inflated
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ItemQuoteSearchEateryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params; addView attaches the root afterward and
        // needs that parent to be non-null.
        View view = inflater.inflate(R.layout.item_quote_search_eatery, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws when a view the binding holds is missing from the layout. */
    public static ItemQuoteSearchEateryBinding bind(View view) {
        // Each findViewById result is cast to its local type on assignment, so a view of another
        // class under an id throws ClassCastException before its null check runs.
        ImageView ivDish = view.findViewById(R.id.ivDish);
        if (ivDish == null) {
            // The messages name the id literally rather than resolving it through Resources.
            throw new NullPointerException("Missing required view with ID: ivDish");
        }
        TextView tvName = view.findViewById(R.id.tvName);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: tvName");
        }
        // vSpacing is a plain View, so any view class under that id passes.
        View vSpacing = view.findViewById(R.id.vSpacing);
        if (vSpacing == null) {
            throw new NullPointerException("Missing required view with ID: vSpacing");
        }
        TextViewEx tvQc = view.findViewById(R.id.tvQc);
        if (tvQc == null) {
            throw new NullPointerException("Missing required view with ID: tvQc");
        }
        TextView tvDistance = view.findViewById(R.id.tvDistance);
        if (tvDistance == null) {
            throw new NullPointerException("Missing required view with ID: tvDistance");
        }
        TextViewEx tvRatingPercent = view.findViewById(R.id.tvRatingPercent);
        if (tvRatingPercent == null) {
            throw new NullPointerException("Missing required view with ID: tvRatingPercent");
        }
        TextViewEx tvConsiderate = view.findViewById(R.id.tvConsiderate);
        if (tvConsiderate == null) {
            throw new NullPointerException("Missing required view with ID: tvConsiderate");
        }
        TextViewEx tvPromotion = view.findViewById(R.id.tvPromotion);
        if (tvPromotion == null) {
            throw new NullPointerException("Missing required view with ID: tvPromotion");
        }
        TextViewEx tvPartner = view.findViewById(R.id.tvPartner);
        if (tvPartner == null) {
            throw new NullPointerException("Missing required view with ID: tvPartner");
        }
        TextViewEx tvQuote = view.findViewById(R.id.tvQuote);
        if (tvQuote == null) {
            throw new NullPointerException("Missing required view with ID: tvQuote");
        }
        // The root cast runs only after all ten views are found, so a missing child is reported
        // before a wrong root class.
        return new ItemQuoteSearchEateryBinding((LinearLayout) view, ivDish, tvName, vSpacing, tvQc, tvDistance, tvRatingPercent, tvConsiderate, tvPromotion, tvPartner, tvQuote);
    }
}

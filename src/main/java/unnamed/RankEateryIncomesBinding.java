/*
 * Binds the rank_eatery_incomes layout. inflate builds the view tree, then bind looks up the list,
 * city, date and bullet views by id and keeps them, with the root, as final fields. The root must
 * be a LinearLayout because bind casts the given view to one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;

/**
 * View binding of rank_eatery_incomes.xml: its root and the views with ids that the code uses.
 */
public final class RankEateryIncomesBinding implements ViewBinding, RootProvider {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView tvCity;
    public final TextView tvDate;
    /**
     * Typed as a plain View, so a view of any type with this id passes the lookup.
     */
    public final View tvBullet;

    public RankEateryIncomesBinding(LinearLayout rootView, RecyclerView recyclerView, TextView tvCity, TextView tvDate, View tvBullet) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvCity = tvCity;
        this.tvDate = tvDate;
        this.tvBullet = tvBullet;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RankEateryIncomesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RankEateryIncomesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so that bind runs on the layout's own root. When
        // attachToParent is true it is added to the parent afterwards, so parent must then be
        // non-null. The one-argument inflate passes null and false and never attaches.
        View view = inflater.inflate(R.layout.rank_eatery_incomes, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws when a view the binding holds is missing from the layout. */
    public static RankEateryIncomesBinding bind(View view) {
        // Lookups run in field order, so the exception names the first missing id. findViewById
        // searches the whole subtree under view.
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: recyclerView");
        }
        TextView tvCity = view.findViewById(R.id.tvCity);
        if (tvCity == null) {
            throw new NullPointerException("Missing required view with ID: tvCity");
        }
        TextView tvDate = view.findViewById(R.id.tvDate);
        if (tvDate == null) {
            throw new NullPointerException("Missing required view with ID: tvDate");
        }
        View tvBullet = view.findViewById(R.id.tvBullet);
        if (tvBullet == null) {
            throw new NullPointerException("Missing required view with ID: tvBullet");
        }
        // If the root is not a LinearLayout, this fails with a ClassCastException, after all four
        // ids were found.
        return new RankEateryIncomesBinding((LinearLayout) view, recyclerView, tvCity, tvDate, tvBullet);
    }
}

/*
 * Binds the item_header_single_action_layout layout: a status image, a title and a see-all view
 * under a LinearLayout root. Both inflate overloads lead to bind, which resolves the three
 * children by id, throws on the first one absent, and passes them to the public constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;

/**
 * View binding of item_header_single_action_layout.xml: its root and the views with ids that the code uses.
 */
public final class ItemHeaderSingleActionLayoutBinding implements ViewBinding, RootProvider {
    public final LinearLayout rootView;
    public final ImageView ivStatus;
    public final TextView tvTitle;
    /**
     * Typed as View, so callers need a cast for any text methods.
     */
    public final View tvSeeAll;

    public ItemHeaderSingleActionLayoutBinding(LinearLayout rootView, ImageView ivStatus, TextView tvTitle, View tvSeeAll) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.tvTitle = tvTitle;
        this.tvSeeAll = tvSeeAll;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemHeaderSingleActionLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates detached, with no parent layout params, by passing null and false to the
        // three-argument overload.
        return inflate(inflater, null, false);
    }

    public static ItemHeaderSingleActionLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false here keeps the inflater from attaching; the attachToParent check below does it
        // instead, and then needs a non-null parent.
        View view = inflater.inflate(R.layout.item_header_single_action_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws when a view the binding holds is missing from the layout. */
    public static ItemHeaderSingleActionLayoutBinding bind(View view) {
        // The messages are fixed strings, not resource names; the checks run status, title,
        // see-all, so the earliest missing id in that order is reported.
        ImageView ivStatus = view.findViewById(R.id.ivStatus);
        if (ivStatus == null) {
            throw new NullPointerException("Missing required view with ID: ivStatus");
        }
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: tvTitle");
        }
        View tvSeeAll = view.findViewById(R.id.tvSeeAll);
        if (tvSeeAll == null) {
            throw new NullPointerException("Missing required view with ID: tvSeeAll");
        }
        return new ItemHeaderSingleActionLayoutBinding((LinearLayout) view, ivStatus, tvTitle, tvSeeAll);
    }
}

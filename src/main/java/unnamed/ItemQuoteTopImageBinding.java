/*
 * Wraps item_quote_top_image with typed references to its LinearLayout root and one ImageView. The
 * inflate overloads route through bind, which checks the single lookup and then casts the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;

/**
 * View binding of item_quote_top_image.xml: its root and the views with ids that the code uses.
 */
public final class ItemQuoteTopImageBinding implements ViewBinding, RootProvider {
    public final LinearLayout rootView;
    public final ImageView topImage;

    public ItemQuoteTopImageBinding(LinearLayout rootView, ImageView topImage) {
        this.rootView = rootView;
        this.topImage = topImage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemQuoteTopImageBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes are not applied at inflation and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ItemQuoteTopImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params; addView attaches the root afterward and
        // needs that parent to be non-null.
        View view = inflater.inflate(R.layout.item_quote_top_image, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws when a view the binding holds is missing from the layout. */
    public static ItemQuoteTopImageBinding bind(View view) {
        // The lookup also matches the root itself if it carries the id. A missing view throws with
        // the literal id name before the root cast is tried.
        ImageView topImage = view.findViewById(R.id.topImage);
        if (topImage == null) {
            throw new NullPointerException("Missing required view with ID: topImage");
        }
        return new ItemQuoteTopImageBinding((LinearLayout) view, topImage);
    }
}

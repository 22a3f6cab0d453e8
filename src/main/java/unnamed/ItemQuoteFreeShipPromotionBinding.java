/*
 * Gives typed access to the item_quote_free_ship_promotion layout: its LinearLayout root and one
 * TextView found under the id tvPromotion. Both inflate overloads end in bind, which is the only
 * step that checks the lookup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;

/**
 * View binding of item_quote_free_ship_promotion.xml: its root and the views with ids that the code uses.
 */
public final class ItemQuoteFreeShipPromotionBinding implements ViewBinding, RootProvider {
    public final LinearLayout rootView;
    public final TextView tvPromotion;

    public ItemQuoteFreeShipPromotionBinding(LinearLayout rootView, TextView tvPromotion) {
        this.rootView = rootView;
        this.tvPromotion = tvPromotion;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemQuoteFreeShipPromotionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemQuoteFreeShipPromotionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. The root is added to it by the
        // following addView, so attachToParent true with a null parent fails there.
        View view = inflater.inflate(R.layout.item_quote_free_ship_promotion, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws when a view the binding holds is missing from the layout. */
    public static ItemQuoteFreeShipPromotionBinding bind(View view) {
        // The error message carries the literal id name rather than a resolved resource name. The
        // root cast comes after the check, so a missing view is reported before a wrong root
        // class.
        TextView tvPromotion = view.findViewById(R.id.tvPromotion);
        if (tvPromotion == null) {
            throw new NullPointerException("Missing required view with ID: tvPromotion");
        }
        return new ItemQuoteFreeShipPromotionBinding((LinearLayout) view, tvPromotion);
    }
}

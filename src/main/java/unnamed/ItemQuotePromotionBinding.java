package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * View binding of item_quote_promotion.xml: its root and the views with ids that the code uses.
 */
public final class ItemQuotePromotionBinding implements ViewBinding, RootProvider {
    public final TextViewEx rootView;

    public ItemQuotePromotionBinding(TextViewEx rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextViewEx getRoot() {
        return rootView;
    }

    public static ItemQuotePromotionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemQuotePromotionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_quote_promotion, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws when a view the binding holds is missing from the layout. */
    public static ItemQuotePromotionBinding bind(View view) {
        return new ItemQuotePromotionBinding((TextViewEx) view);
    }
}

/*
 * Wraps item_empty_promotion_layout, whose root view is itself a TextView, so the binding holds
 * only that root and getRoot returns it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import lozi.loship_merchant.R;

/**
 * Binds item_empty_promotion_layout: the one row the promotion centre shows when its list is
 * empty.
 */
public final class ItemEmptyPromotionLayoutBinding implements RootProvider {
    public final TextView rootView;

    private ItemEmptyPromotionLayoutBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ItemEmptyPromotionLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast needs the layout's top element to be a TextView; otherwise ClassCastException
        // is thrown before any binding exists.
        TextView root = (TextView) inflater.inflate(R.layout.item_empty_promotion_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemEmptyPromotionLayoutBinding(root);
    }
}

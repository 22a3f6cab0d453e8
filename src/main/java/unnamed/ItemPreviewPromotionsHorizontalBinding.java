/*
 * Binds the item_preview_promotions_horizontal layout: a FrameLayout root holding one
 * RecyclerView. Each factory, both inflate overloads and bind, goes through the private
 * constructor, which casts the root and finds the list by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * Binds item_preview_promotions_horizontal: the views the code looks up in it.
 */
public final class ItemPreviewPromotionsHorizontalBinding implements RootViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView recyclerView;

    private ItemPreviewPromotionsHorizontalBinding(View rootView) {
        this.rootView = (FrameLayout) rootView;
        // No null check follows, so a layout without recycler_view gives a binding whose
        // recyclerView is null.
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemPreviewPromotionsHorizontalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the check below decides attaching.
        View root = inflater.inflate(R.layout.item_preview_promotions_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemPreviewPromotionsHorizontalBinding(root);
    }

    public static ItemPreviewPromotionsHorizontalBinding inflate(LayoutInflater inflater) {
        // Detached inflation: no parent layout params and no attach step.
        return inflate(inflater, null, false);
    }

    public static ItemPreviewPromotionsHorizontalBinding bind(View rootView) {
        return new ItemPreviewPromotionsHorizontalBinding(rootView);
    }
}

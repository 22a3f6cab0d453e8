/*
 * Wraps item_losupply_item_share_link: a LinearLayout root and its share button. inflate builds
 * the tree and passes it to bind, which checks that the button exists before constructing the
 * binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.R;

/**
 * Binding for item_losupply_item_share_link (the share row of a LoSupply item's page): the button
 * ShareLinkDelegate binds.
 */
public final class ItemLosupplyItemShareLinkBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView shareButton;

    public ItemLosupplyItemShareLinkBinding(LinearLayout rootView, TextView shareButton) {
        this.rootView = rootView;
        this.shareButton = shareButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemLosupplyItemShareLinkBinding bind(View view) {
        TextView shareButton = view.findViewById(R.id.share_button);
        if (shareButton == null) {
            // concat appends the full resource name, in the form package:id/share_button, so the
            // message points at the absent view.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.share_button)));
        }
        // The root cast needs a LinearLayout top element; otherwise ClassCastException is thrown
        // after the button check passes.
        return new ItemLosupplyItemShareLinkBinding((LinearLayout) view, shareButton);
    }

    public static ItemLosupplyItemShareLinkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled below, not by the inflater.
        View root = inflater.inflate(R.layout.item_losupply_item_share_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

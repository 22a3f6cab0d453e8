/*
 * Inflates fragment_lo_supply_order_history_layout and keeps its root, typed as a plain View, and
 * its action bar.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionbarUser;

/**
 * View binding for fragment_lo_supply_order_history_layout: the action bar over the order list.
 */
public final class FragmentLoSupplyOrderHistoryLayoutBinding implements ViewBinding {
    public final View rootView;
    public final ActionbarUser actionBar;

    public FragmentLoSupplyOrderHistoryLayoutBinding(View rootView, ActionbarUser actionBar) {
        this.rootView = rootView;
        this.actionBar = actionBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentLoSupplyOrderHistoryLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand below, so root stays the inflated view rather than the
        // parent.
        View root = inflater.inflate(R.layout.fragment_lo_supply_order_history_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The action bar lookup is not checked, so a layout without an action_bar id leaves the
        // field null.
        return new FragmentLoSupplyOrderHistoryLayoutBinding(root, root.findViewById(R.id.action_bar));
    }
}

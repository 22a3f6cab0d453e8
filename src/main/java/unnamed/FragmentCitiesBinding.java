/*
 * Keeps only the action bar of fragment_cities; the layout's other views are not held here.
 * inflate creates the layout unattached, adds it to parent on request, and bind checks that the
 * action bar is present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionBarMerchant;

/**
 * Binding for fragment_cities: the action bar above the list that BaseCollectionFragment fills
 * (swipe_refresh, recycler_view).
 */
public final class FragmentCitiesBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ActionBarMerchant actionBar;

    public FragmentCitiesBinding(LinearLayout rootView, ActionBarMerchant actionBar) {
        this.rootView = rootView;
        this.actionBar = actionBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, since the root is added to it.
     */
    public static FragmentCitiesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws a NullPointerException naming action_bar when that id is missing. The root must be a
     * LinearLayout or the cast fails.
     */
    public static FragmentCitiesBinding bind(View view) {
        ActionBarMerchant actionBar = view.findViewById(R.id.action_bar);
        if (actionBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.action_bar)));
        }
        return new FragmentCitiesBinding((LinearLayout) view, actionBar);
    }
}

/*
 * Finds the action bar and add-merchant button of activity_empty_eatery and keeps them with the
 * LinearLayout root. bind throws at the first view it cannot find. inflate inflates detached, adds
 * the root to the parent when asked, then binds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionbarUser;

/**
 * Binding for activity_empty_eatery: the views its screen looks up, checked in order on bind.
 */
public final class ActivityEmptyEateryBinding implements ViewBinding, RootProvider {

    public final LinearLayout rootView;

    public final ActionbarUser actionBar;

    public final View addMerchantButton;

    public ActivityEmptyEateryBinding(
            LinearLayout rootView,
            ActionbarUser actionBar,
            View addMerchantButton
    ) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.addMerchantButton = addMerchantButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityEmptyEateryBinding bind(View view) {
        // vId is reassigned before each lookup, so the message in each throw names the ID that was
        // just searched for.
        int vId;
        vId = R.id.action_bar;
        ActionbarUser actionBar = (ActionbarUser) view.findViewById(vId);
        if (actionBar == null) {
            // getResourceName turns the numeric ID into its resource name, so the message says
            // which view the layout lacks rather than printing a bare number.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(vId)));
        }
        vId = R.id.add_merchant_button;
        View addMerchantButton = view.findViewById(vId);
        if (addMerchantButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(vId)));
        }
        // The cast assumes the layout root is a LinearLayout; any other root throws
        // ClassCastException.
        return new ActivityEmptyEateryBinding((LinearLayout) view, actionBar, addMerchantButton);
    }

    public static ActivityEmptyEateryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEmptyEateryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_empty_eatery, parent, false);
        // Reached only with a non-null parent; the one-argument inflate passes null with false and
        // skips this.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * View binding for the activity_contracts_merchant layout, whose root is a FrameLayout. inflate
 * builds the view tree, bind wraps it, and getRoot returns the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import lozi.loship_merchant.R;

public final class ContractsMerchantBinding2 implements RootProvider {

    public final FrameLayout rootView;

    public ContractsMerchantBinding2(final FrameLayout rootView, final FrameLayout frameContainer) {
        this.rootView = rootView;
    }

    public static ContractsMerchantBinding2 bind(final View rootView) {

        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {

            // Throws ClassCastException if the root view is not a FrameLayout.
            final FrameLayout frameLayout = ((FrameLayout) rootView);
            return new ContractsMerchantBinding2(frameLayout, frameLayout);
        }
    }


    public static ContractsMerchantBinding2 inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ContractsMerchantBinding2 inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {

        // The parent is passed only so layout params are applied. Attaching happens separately
        // below, so parent must be non-null when attachToParent is true.
        final View view = inflater.inflate(R.layout.activity_contracts_merchant, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }


    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Gathers the contract payment screen's views, including two nested bindings for included layouts.
 * The merchant block and the payment item are bound by their own bind methods, on the views found
 * under their ids. inflate creates the layout unattached and adds it to parent when asked; bind
 * then builds everything from the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionBarMerchant;

/**
 * Binding of the contract payment screen (fragment_contracts_merchant): action bar, the merchant
 * block, the join-fee item, the total, the pay button and the loading overlay.
 */
public final class FragmentContractsMerchantBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ActionBarMerchant toolbar;
    public final InfoMerchantBinding layoutInfoMerchant;
    public final QuoteItemBinding2 layoutItemPayment;
    public final TextView tvTotalAmount;
    /**
     * btnPayment is kept as a plain View, so only View methods such as setting a click listener
     * apply without a cast.
     */
    public final View btnPayment;
    public final RelativeLayout vLoading;

    public FragmentContractsMerchantBinding(RelativeLayout rootView, ActionBarMerchant toolbar, InfoMerchantBinding layoutInfoMerchant,
                                            QuoteItemBinding2 layoutItemPayment, TextView tvTotalAmount, View btnPayment, RelativeLayout vLoading) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.layoutInfoMerchant = layoutInfoMerchant;
        this.layoutItemPayment = layoutItemPayment;
        this.tvTotalAmount = tvTotalAmount;
        this.btnPayment = btnPayment;
        this.vLoading = vLoading;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentContractsMerchantBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_contracts_merchant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentContractsMerchantBinding bind(View rootView) {
        RelativeLayout root = (RelativeLayout) rootView;
        // The lookups go straight to the constructor, and each view's type is inferred from the
        // parameter it fills. findViewById yields null for an id it does not find.
        return new FragmentContractsMerchantBinding(root, root.findViewById(R.id.toolbar),
                InfoMerchantBinding.bind(root.findViewById(R.id.layoutInfoMerchant)),
                QuoteItemBinding2.bind(root.findViewById(R.id.layoutItemPayment)),
                root.findViewById(R.id.tvTotalAmount), root.findViewById(R.id.btnPayment), root.findViewById(R.id.vLoading));
    }
}

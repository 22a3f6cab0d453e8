/*
 * bind takes the inflated warning layout, whose root must be a LinearLayout, finds the warning
 * block and its button, and returns a binding that gives the screen direct access to both views.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.R;

/**
 * Binding of the unpaid-contract warning the reports page includes (warning_contracts_merchant):
 * the warning block and its button that opens the contracts.
 */
public final class WarningContractsMerchantBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout lnlContractMerchantView;
    public final View btnOpenContracts;

    public WarningContractsMerchantBinding(LinearLayout rootView, LinearLayout lnlContractMerchantView, View btnOpenContracts) {
        this.rootView = rootView;
        this.lnlContractMerchantView = lnlContractMerchantView;
        this.btnOpenContracts = btnOpenContracts;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WarningContractsMerchantBinding bind(View rootView) {
        // The cast throws ClassCastException if the view passed in is not a LinearLayout; each
        // child lookup gives null for an id the layout lacks.
        LinearLayout root = (LinearLayout) rootView;
        return new WarningContractsMerchantBinding(root, root.findViewById(R.id.lnlContractMerchantView),
                root.findViewById(R.id.btnOpenContracts));
    }
}

package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.R;

/**
 * Binding of the reports page (fragment_reports, ReportsFragment): its root and the included
 * unpaid-contract warning; the page's other views are looked up by id.
 */
public final class ReportsBinding implements ViewBinding {
    public final View rootView;
    public final WarningContractsMerchantBinding iclWarningContractsMerchant;

    public ReportsBinding(View rootView, WarningContractsMerchantBinding iclWarningContractsMerchant) {
        this.rootView = rootView;
        this.iclWarningContractsMerchant = iclWarningContractsMerchant;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ReportsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reports, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ReportsBinding(root, WarningContractsMerchantBinding.bind(root.findViewById(R.id.iclWarningContractsMerchant)));
    }
}

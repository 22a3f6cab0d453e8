/*
 * Holds typed references to the contract-paid screen's views, found once by id. inflate creates
 * the layout and hands it to bind, which looks up each view. bind alone can wrap a view that was
 * already inflated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionBarMerchant;

/**
 * Binding of the contract-paid screen (activity_contracts_merchant_success): the paid contract's
 * description, fee and date, and the buttons to the menu, management, the store and home.
 */
public final class ContractsMerchantSuccessBinding implements RootProvider {
    /**
     * The LinearLayout is the layout's top view, and getRoot returns it to callers.
     */
    public final LinearLayout rootView;
    public final ActionBarMerchant actionBar;
    public final TextView textDescription;
    public final TextView textPrice;
    public final TextView textDate;
    public final View buttonMenu;
    public final View buttonManagement;
    public final View buttonViewStore;
    public final View buttonHome;

    public ContractsMerchantSuccessBinding(LinearLayout rootView, ActionBarMerchant actionBar, TextView textDescription, TextView textPrice,
                                           TextView textDate, View buttonMenu, View buttonManagement, View buttonViewStore, View buttonHome) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.textDescription = textDescription;
        this.textPrice = textPrice;
        this.textDate = textDate;
        this.buttonMenu = buttonMenu;
        this.buttonManagement = buttonManagement;
        this.buttonViewStore = buttonViewStore;
        this.buttonHome = buttonHome;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ContractsMerchantSuccessBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false gives a detached view. The caller must add the
        // root to a window or container itself, and the root's layout params are not resolved
        // against a parent here.
        return bind(inflater.inflate(R.layout.activity_contracts_merchant_success, null, false));
    }

    public static ContractsMerchantSuccessBinding bind(View rootView) {
        // The cast needs the layout's top element to be a LinearLayout, or bind throws
        // ClassCastException.
        LinearLayout root = (LinearLayout) rootView;
        // Each field is looked up under the root by its id. An id that is absent from the layout
        // leaves its field null, because findViewById returns null for it.
        return new ContractsMerchantSuccessBinding(root, root.findViewById(R.id.actionBar), root.findViewById(R.id.textDescription),
                root.findViewById(R.id.textPrice), root.findViewById(R.id.textDate), root.findViewById(R.id.buttonMenu),
                root.findViewById(R.id.buttonManagement), root.findViewById(R.id.buttonViewStore), root.findViewById(R.id.buttonHome));
    }
}

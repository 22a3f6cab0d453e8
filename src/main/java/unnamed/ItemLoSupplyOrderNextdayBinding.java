/*
 * Binds the item_lo_supply_order_nextday layout: a progress bar and two text views under a root
 * kept as a plain View. inflate creates the tree and delegates to bind, which resolves the three
 * children by id and constructs the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * Binding for item_lo_supply_order_nextday: when the order will arrive, a warning when that is
 * not today, and a progress bar while the time is being worked out.
 */
public final class ItemLoSupplyOrderNextdayBinding implements ViewBinding {

    public final View rootView;
    public final ProgressBar pbNextDay;
    public final TextViewEx tvNextDayDelivery;
    public final TextViewEx tvNextDayWarning;

    public ItemLoSupplyOrderNextdayBinding(View rootView, ProgressBar pbNextDay, TextViewEx tvNextDayDelivery,
            TextViewEx tvNextDayWarning) {
        this.rootView = rootView;
        this.pbNextDay = pbNextDay;
        this.tvNextDayDelivery = tvNextDayDelivery;
        this.tvNextDayWarning = tvNextDayWarning;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ItemLoSupplyOrderNextdayBinding bind(View view) {
        // The lookups are not checked, so an absent id yields a null field; the casts to
        // ProgressBar and TextViewEx come from the constructor's parameter types.
        return new ItemLoSupplyOrderNextdayBinding(view, view.findViewById(R.id.pbNextDay),
                view.findViewById(R.id.tvNextDayDelivery), view.findViewById(R.id.tvNextDayWarning));
    }

    public static ItemLoSupplyOrderNextdayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_lo_supply_order_nextday, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

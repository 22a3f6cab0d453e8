/*
 * Binds the item_lo_supply_dish_info_order_detail_layout layout. inflate builds the tree and
 * passes it to bind, which looks up six children by id and hands them with the root to the
 * constructor without checking any of them. The root is kept as a plain View, so no layout type is
 * assumed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * Binding for item_lo_supply_dish_info_order_detail_layout: one line of a supply order (name,
 * quantity, price) and its driver and return notes.
 */
public final class ItemLoSupplyDishInfoOrderDetailLayoutBinding implements ViewBinding {

    public final View rootView;
    public final TextView nameText;
    public final TextView quantityText;
    public final TextView priceText;
    public final View viewSpaceHorizontal;
    public final TextViewEx tvDriverAction;
    public final TextViewEx tvReturnAction;

    public ItemLoSupplyDishInfoOrderDetailLayoutBinding(View rootView, TextView nameText, TextView quantityText,
            TextView priceText, View viewSpaceHorizontal, TextViewEx tvDriverAction, TextViewEx tvReturnAction) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.quantityText = quantityText;
        this.priceText = priceText;
        this.viewSpaceHorizontal = viewSpaceHorizontal;
        this.tvDriverAction = tvDriverAction;
        this.tvReturnAction = tvReturnAction;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ItemLoSupplyDishInfoOrderDetailLayoutBinding bind(View view) {
        // findViewById is generic, so each result is inferred as its constructor parameter type; a
        // view of the wrong class fails with ClassCastException, and an absent one is passed as
        // null.
        return new ItemLoSupplyDishInfoOrderDetailLayoutBinding(view, view.findViewById(R.id.nameText),
                view.findViewById(R.id.quantityText), view.findViewById(R.id.priceText),
                view.findViewById(R.id.viewSpaceHorizontal), view.findViewById(R.id.tvDriverAction),
                view.findViewById(R.id.tvReturnAction));
    }

    public static ItemLoSupplyDishInfoOrderDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching is left to the check below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_lo_supply_dish_info_order_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

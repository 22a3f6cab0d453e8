/*
 * Binds the notice of a split order. bind wraps a view that already exists, and inflate builds one
 * from the layout and then binds it, so both return the same pair of root and button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;

/**
 * Binding for dialog_divide_order: the notice that an order was split, with its one button.
 */
public final class DialogDivideOrderBinding implements ViewBinding, RootProvider {

    /**
     * The root is kept as a plain View, so any root type in the layout works.
     */
    public final View rootView;
    public final TextView button;

    public DialogDivideOrderBinding(View rootView, TextView button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static DialogDivideOrderBinding bind(View view) {
        // A missing button id yields a null button field, not an exception.
        return new DialogDivideOrderBinding(view, view.findViewById(R.id.button));
    }

    public static DialogDivideOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_divide_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

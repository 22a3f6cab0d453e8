package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;

/**
 * View binding of item_eatery_incomes_empty.xml: its root and the views with ids that the code uses.
 */
public final class ItemEateryIncomesEmptyBinding implements ViewBinding, RootProvider {
    public final LinearLayout rootView;

    public ItemEateryIncomesEmptyBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemEateryIncomesEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemEateryIncomesEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_eatery_incomes_empty, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws when a view the binding holds is missing from the layout. */
    public static ItemEateryIncomesEmptyBinding bind(View view) {
        return new ItemEateryIncomesEmptyBinding((LinearLayout) view);
    }
}

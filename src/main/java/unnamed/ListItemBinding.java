package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.eatery.EateryTopIncomeView;

/**
 * View binding of list_item.xml: its root and the views with ids that the code uses.
 */
public final class ListItemBinding implements ViewBinding, RootProvider {
    public final LinearLayout rootView;
    public final EateryTopIncomeView topIncomeView;

    public ListItemBinding(LinearLayout rootView, EateryTopIncomeView topIncomeView) {
        this.rootView = rootView;
        this.topIncomeView = topIncomeView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws when a view the binding holds is missing from the layout. */
    public static ListItemBinding bind(View view) {
        return new ListItemBinding((LinearLayout) view, (EateryTopIncomeView) view.findViewById(R.id.top_income_view));
    }
}

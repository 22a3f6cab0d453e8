/*
 * Inflates fragment_list_promotion and keeps its root, action bar and filter view. Unlike the
 * bind-style bindings, it looks the children up directly in inflate and does not check them for
 * null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionbarUser;

/**
 * Binds fragment_list_promotion, the promotion centre's list: the action bar, the filter bar and
 * the pull-to-refresh list (swipe_refresh, recycler_view) that BaseCollectionFragment looks up.
 */
public final class FragmentListPromotionBinding implements ViewBinding, RootProvider {
    public final LinearLayout rootView;
    public final ActionbarUser actionBar;
    public final PromotionFilterView filterView;

    private FragmentListPromotionBinding(LinearLayout rootView, ActionbarUser actionBar, PromotionFilterView filterView) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.filterView = filterView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentListPromotionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false keeps the returned view as the inflated root, while still
        // taking layout params from the parent.
        View root = inflater.inflate(R.layout.fragment_list_promotion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById is generic, so each result takes the type of the constructor parameter it
        // fills. An id absent from the layout leaves that field null.
        return new FragmentListPromotionBinding((LinearLayout) root, root.findViewById(R.id.action_bar),
                root.findViewById(R.id.filter_view));
    }
}

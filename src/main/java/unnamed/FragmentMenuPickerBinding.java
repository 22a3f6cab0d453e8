/*
 * Binds fragment_menu_picker: a LinearLayout root with an ActionBarMerchant toolbar, a
 * SwipeRefreshLayout, a RecyclerView and a ButtonEx buy button. inflate builds the tree and passes
 * it to bind. bind checks the four children in the order toolbar, swipe_refresh, recycler_view,
 * buy_button and throws on the first one missing, so every field of a returned binding is set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionBarMerchant;
import lozi.loship_merchant.widget.ButtonEx;

/**
 * Views of fragment_menu_picker.
 */
public final class FragmentMenuPickerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ActionBarMerchant toolbar;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final ButtonEx buyButton;

    public FragmentMenuPickerBinding(LinearLayout rootView, ActionBarMerchant toolbar, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, ButtonEx buyButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.buyButton = buyButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMenuPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added by hand, so bind receives the fragment's own
        // root. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_menu_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a view that is already inflated, because findViewById searches rootView and
     * all its descendants.
     */
    public static FragmentMenuPickerBinding bind(View rootView) {
        ActionBarMerchant toolbar = (ActionBarMerchant) rootView.findViewById(R.id.toolbar);
        if (toolbar == null) {
            // getResourceName turns the int id into its full resource name, so the message names
            // the missing view rather than a bare number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        if (swipeRefresh == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.swipe_refresh));
        }
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
        }
        ButtonEx buyButton = (ButtonEx) rootView.findViewById(R.id.buy_button);
        if (buyButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.buy_button));
        }
        // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
        // only after all four lookups pass.
        return new FragmentMenuPickerBinding((LinearLayout) rootView, toolbar, swipeRefresh, recyclerView, buyButton);
    }
}

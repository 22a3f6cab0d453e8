/*
 * Holds the promotion picker's views: the back button, search field and clear icon, the not-found
 * row, and the refreshable list. inflate creates the layout and delegates to bind, and bind
 * resolves each id and throws if any is absent. After that, code reads the fields directly with no
 * further lookups.
 */
package lozi.loship_merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.R;

/**
 * Binding for fragment_promotion_picker (the LoSupply promotion picker): the search bar, the
 * not-found row and the list PromotionPickerFragment uses, checked on bind.
 */
public final class FragmentPromotionPickerBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ImageView btnBack;

    public final EditText edtSearch;

    public final ImageView imgClearTextSearch;

    public final LinearLayout lnlNotFound;

    public final SwipeRefreshLayout swipeRefresh;

    public final RecyclerView recyclerView;

    public FragmentPromotionPickerBinding(LinearLayout rootView, ImageView btnBack, EditText edtSearch,
            ImageView imgClearTextSearch, LinearLayout lnlNotFound, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.edtSearch = edtSearch;
        this.imgClearTextSearch = imgClearTextSearch;
        this.lnlNotFound = lnlNotFound;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Both the return type and the cast are inferred at each call site. A missing id throws with
     * its resource name, and an id bound to another widget class fails with a ClassCastException.
     */
    private static <T extends View> T required(View view, int id) {
        T found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }

    /**
     * The root of the layout has to be a LinearLayout. The swipeRefresh and recyclerView ids are
     * looked up separately, so each must be findable from the root, not just from each other.
     */
    public static FragmentPromotionPickerBinding bind(View view) {
        return new FragmentPromotionPickerBinding((LinearLayout) view,
                required(view, R.id.btn_back),
                required(view, R.id.edt_search),
                required(view, R.id.img_clear_text_search),
                required(view, R.id.lnl_not_found),
                required(view, R.id.swipe_refresh),
                required(view, R.id.recycler_view));
    }

    public static FragmentPromotionPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Root layout parameters come from parent. Adding the view is left to the caller's flag,
        // which is why a null parent is only allowed when attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_promotion_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Gives the category picker's code typed, non-null access to its ten views, from the root
 * FrameLayout down to the submit button. Callers either inflate the layout, which then binds it,
 * or bind a view tree that is already inflated. Both paths go through the same required checks, so
 * a layout missing any id fails at bind time rather than at first use.
 */
package lozi.loship_merchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionbarUser;

/**
 * Binding for fragment_new_merchant_category (the new merchant's category picker): the views
 * CategorySelectFragment and its search listeners use, checked on bind.
 */
public final class FragmentNewMerchantCategoryBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final ActionbarUser actionBar;

    public final Button departmentButton;

    public final EditText edtSearch;

    public final ImageView imgClearSearch;

    public final TextView tvSelectCategoryHint;

    public final LinearLayout categoryContainer;

    public final LinearLayout lnlSuggestCategory;

    public final TextView tvSuggestCategory;

    public final Button submitButton;

    /**
     * This constructor does no checking. Only bind verifies that each view exists, so direct
     * callers must pass non-null views themselves.
     */
    public FragmentNewMerchantCategoryBinding(FrameLayout rootView, ActionbarUser actionBar, Button departmentButton,
            EditText edtSearch, ImageView imgClearSearch, TextView tvSelectCategoryHint, LinearLayout categoryContainer,
            LinearLayout lnlSuggestCategory, TextView tvSuggestCategory, Button submitButton) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.departmentButton = departmentButton;
        this.edtSearch = edtSearch;
        this.imgClearSearch = imgClearSearch;
        this.tvSelectCategoryHint = tvSelectCategoryHint;
        this.categoryContainer = categoryContainer;
        this.lnlSuggestCategory = lnlSuggestCategory;
        this.tvSuggestCategory = tvSuggestCategory;
        this.submitButton = submitButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * findViewById searches the whole tree under view. A null result becomes a
     * NullPointerException whose message carries the full resource name of the id, which points
     * straight to the layout entry that is missing.
     */
    private static <T extends View> T required(View view, int id) {
        T found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }

    /**
     * The root passed in must be a FrameLayout. Lookups run in parameter order, so the first
     * missing id in this list is the one reported, and later ids are not checked.
     */
    public static FragmentNewMerchantCategoryBinding bind(View view) {
        return new FragmentNewMerchantCategoryBinding((FrameLayout) view,
                required(view, R.id.action_bar),
                required(view, R.id.department_button),
                required(view, R.id.edt_search),
                required(view, R.id.img_clear_search),
                required(view, R.id.tv_select_category_hint),
                required(view, R.id.category_container),
                required(view, R.id.lnl_suggest_category),
                required(view, R.id.tv_suggest_category),
                required(view, R.id.submit_button));
    }

    public static FragmentNewMerchantCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters even when attachToParent is false. When it is
        // true, addView appends the root as the parent's last child, and a null parent throws.
        View root = inflater.inflate(R.layout.fragment_new_merchant_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Binds the item_ads_package_picker_count_package layout, whose only tracked child is the count
 * text; inflate builds the view and delegates to bind, which looks that view up and fails fast if
 * it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

/**
 * Views of item_ads_package_picker_count_package.
 */
public final class ItemAdsPackagePickerCountPackageBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Filled from the id tv_count, which does not match this field's name, so a rename on either
     * side must keep the two paired.
     */
    public final TextViewEx countText;

    public ItemAdsPackagePickerCountPackageBinding(LinearLayout rootView, TextViewEx countText) {
        this.rootView = rootView;
        this.countText = countText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAdsPackagePickerCountPackageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attaching happens below when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ads_package_picker_count_package, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAdsPackagePickerCountPackageBinding bind(View rootView) {
        TextViewEx countText = (TextViewEx) rootView.findViewById(R.id.tv_count);
        if (countText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_count));
        }
        return new ItemAdsPackagePickerCountPackageBinding((LinearLayout) rootView, countText);
    }
}

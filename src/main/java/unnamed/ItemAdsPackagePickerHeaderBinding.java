/*
 * Binds the item_ads_package_picker_header layout: two title texts and a divider view under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which resolves each child by
 * id, throws on the first one missing, and stores them in final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;

/**
 * Views of item_ads_package_picker_header.
 */
public final class ItemAdsPackagePickerHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Filled from the id tv_first_title.
     */
    public final TextView firstTitle;
    public final TextView tvSecondTitle;
    /**
     * Held as a plain View because bind looks up view_line without a cast; only View methods are
     * available on it unless a caller casts.
     */
    public final View viewLine;

    public ItemAdsPackagePickerHeaderBinding(LinearLayout rootView, TextView firstTitle, TextView tvSecondTitle, View viewLine) {
        this.rootView = rootView;
        this.firstTitle = firstTitle;
        this.tvSecondTitle = tvSecondTitle;
        this.viewLine = viewLine;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAdsPackagePickerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ads_package_picker_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks run first title, second title, then line, so the exception always names the
     * earliest missing id in that order.
     */
    public static ItemAdsPackagePickerHeaderBinding bind(View rootView) {
        TextView firstTitle = (TextView) rootView.findViewById(R.id.tv_first_title);
        if (firstTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_first_title));
        }
        TextView tvSecondTitle = (TextView) rootView.findViewById(R.id.tv_second_title);
        if (tvSecondTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_second_title));
        }
        View viewLine = rootView.findViewById(R.id.view_line);
        if (viewLine == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_line));
        }
        return new ItemAdsPackagePickerHeaderBinding((LinearLayout) rootView, firstTitle, tvSecondTitle, viewLine);
    }
}

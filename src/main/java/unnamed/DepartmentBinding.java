/*
 * Holds the inflated item_department row with its title and check-mark views, so callers can reach
 * them without their own lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import lozi.loship_merchant.R;

/**
 * Binding for item_department: the department's title and its check mark.
 */
public final class DepartmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView title;
    public final ImageView imgChecked;

    public DepartmentBinding(LinearLayout rootView, TextView title, ImageView imgChecked) {
        this.rootView = rootView;
        this.title = title;
        this.imgChecked = imgChecked;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DepartmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then added by hand, so the root returned is always the
        // row itself and not the parent. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.item_department, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is cast to LinearLayout, so the layout's top element must be one. A missing id
        // gives a null field, not an error.
        return new DepartmentBinding((LinearLayout) root, root.findViewById(R.id.title), root.findViewById(R.id.img_checked));
    }
}

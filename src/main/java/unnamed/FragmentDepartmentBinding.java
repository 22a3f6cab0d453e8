/*
 * Holds the LinearLayout root of fragment_department and its two required children, the
 * ActionbarUser bar and the tv_submit TextView. inflate builds the view tree and hands it to bind.
 * bind looks up each child by id and throws a NullPointerException naming the first missing id, so
 * a returned binding never holds a null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.ActionbarUser;

/**
 * Binding for fragment_department: the views its screen looks up, checked in order on bind.
 */
public final class FragmentDepartmentBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ActionbarUser actionBar;

    public final TextView tvSubmit;

    public FragmentDepartmentBinding(
            LinearLayout rootView,
            ActionbarUser actionBar,
            TextView tvSubmit
    ) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.tvSubmit = tvSubmit;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentDepartmentBinding bind(View view) {
        // Holds the id being looked up, so the shared error message names whichever lookup failed.
        int vId;
        vId = R.id.action_bar;
        ActionbarUser actionBar = (ActionbarUser) view.findViewById(vId);
        // action_bar is checked before tv_submit, so if both are absent the message names
        // action_bar.
        if (actionBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(vId)));
        }
        vId = R.id.tv_submit;
        TextView tvSubmit = (TextView) view.findViewById(vId);
        if (tvSubmit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(vId)));
        }
        // The root itself is cast, so bind throws ClassCastException when given a view that is not
        // a LinearLayout.
        return new FragmentDepartmentBinding((LinearLayout) view, actionBar, tvSubmit);
    }

    public static FragmentDepartmentBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one and stays detached.
        return inflate(inflater, null, false);
    }

    public static FragmentDepartmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the inflated root rather than the parent, and bind needs
        // that root. Passing parent still gives the root its layout params, and a true flag then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_department, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

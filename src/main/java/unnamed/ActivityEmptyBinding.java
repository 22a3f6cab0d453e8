/*
 * Wraps the activity_empty layout, whose FrameLayout root has no child views to look up, so bind
 * only casts the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import lozi.loship_merchant.R;

/**
 * Binding for activity_empty: the views its screen looks up, checked in order on bind.
 */
public final class ActivityEmptyBinding implements ViewBinding, RootProvider {

    public final FrameLayout rootView;

    public ActivityEmptyBinding(
            FrameLayout rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityEmptyBinding bind(View view) {
        // The cast throws ClassCastException if the view is not a FrameLayout.
        return new ActivityEmptyBinding((FrameLayout) view);
    }

    public static ActivityEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the call returns the root itself, which bind needs. attachToParent
        // true then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

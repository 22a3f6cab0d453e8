/*
 * Holds the view bindings for the department activity layout, whose root is a FrameLayout. Both
 * inflate methods inflate without attaching, add the view to the parent only when asked, and pass
 * the root to bind, which rejects null and casts it to FrameLayout before building the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Objects;

import lozi.loship_merchant.R;

public final class ActivityDepartmentBinding implements RootProvider {
    public final FrameLayout rootView;

    public ActivityDepartmentBinding(FrameLayout rootView, FrameLayout container) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates the layout, attaches it to the root if asked and returns the bindings.
     */
    public static ActivityDepartmentBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                    boolean attachToRoot) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // so bind always receives the FrameLayout.
        View rootView = inflater.inflate(R.layout.activity_department, root, false /* attachToRoot */);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    public static ActivityDepartmentBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        FrameLayout container = (FrameLayout) rootView;
        return new ActivityDepartmentBinding((FrameLayout) rootView, container);
    }

    public static ActivityDepartmentBinding inflate(LayoutInflater inflater) {
        // With no parent, nothing is attached.
        return inflate(inflater, null, false);
    }
}

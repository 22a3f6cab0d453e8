/*
 * View binding for the item_confirmed_call layout. inflate builds the view tree, and bind checks
 * that the toggle, description and title views exist, throwing for the first missing one. Only the
 * root FrameLayout and the toggle are kept as fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import lozi.loship_merchant.R;
import lozi.loship_merchant.widget.TextViewEx;

public final class ItemConfirmedCallBinding implements RootProvider {
    public final FrameLayout root;
    public final ToggleButton toggle;

    /**
     * container and the two text views are accepted but not stored. bind passes the root as both
     * root and container.
     */
    public ItemConfirmedCallBinding(FrameLayout root, FrameLayout container, ToggleButton toggle, 
                                   TextViewEx descriptionTextView, TextViewEx titleTextView) {
        this.root = root;
        this.toggle = toggle;
    }

    public static ItemConfirmedCallBinding bind(View view) {
        // The root is cast before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException first.
        FrameLayout root = (FrameLayout) view;
        
        // id is updated before each lookup so the exception at the end names the missing view. For
        // example, if tv_description is absent, the message uses its resource name.
        int id = R.id.toggle;
        ToggleButton toggle = view.findViewById(id);
        if (toggle != null) {
            id = R.id.tv_description;
            TextViewEx descriptionTextView = view.findViewById(id);
            if (descriptionTextView != null) {
                id = R.id.tv_title;
                TextViewEx titleTextView = view.findViewById(id);
                if (titleTextView != null) {
                    return new ItemConfirmedCallBinding(
                        root,
                        root,
                        toggle,
                        descriptionTextView,
                        titleTextView
                    );
                }
            }
        }
        
        throw new NullPointerException("Missing required view with ID: " + 
            view.getResources().getResourceName(id));
    }

    public static ItemConfirmedCallBinding inflate(LayoutInflater inflater, 
                                                  ViewGroup container, 
                                                  boolean attachToRoot) {
        // Inflates without attaching, so LayoutInflater returns the new row rather than the
        // container. The row is added by hand when attachToRoot is true, which needs a non-null
        // container.
        View view = inflater.inflate(R.layout.item_confirmed_call, container, false);
        if (attachToRoot) {
            container.addView(view);
        }
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}

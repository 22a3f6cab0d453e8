/*
 * View binding for item_image_empty, whose root is itself a FrameLayout, so binding is a null
 * check and a cast with no child lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Objects;

import lozi.loship_merchant.R;
import androidx.viewbinding.ViewBinding;

public final class ItemImageEmptyBinding implements ViewBinding {
    public final FrameLayout rootView;

    public ItemImageEmptyBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    public static ItemImageEmptyBinding bind(View view) {
        // A null view throws NullPointerException with message rootView; a root of another type
        // throws ClassCastException.
        Objects.requireNonNull(view, "rootView");
        return new ItemImageEmptyBinding((FrameLayout) view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates detached so the parent's layout params apply. It is added to viewGroup only when attachToParent
     * is true.
     */
    public static ItemImageEmptyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent true, a null viewGroup throws on addView; bind then runs on the
        // attached view.
        View inflate = layoutInflater.inflate(R.layout.item_image_empty, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

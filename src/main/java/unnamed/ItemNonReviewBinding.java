/*
 * View binding for the non-review item layout, whose root is a LinearLayout. inflate builds the
 * view and optionally attaches it to a parent, then delegates to bind, which wraps an existing
 * root view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import lozi.loship_merchant.R;

/**
 * Binding object for inflated R.layout.item_non_review
 */
public final class ItemNonReviewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    public ItemNonReviewBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemNonReviewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets the parent supply layout params while attaching is done
        // explicitly below; attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.item_non_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNonReviewBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // A root view that is not a LinearLayout throws ClassCastException here.
        return new ItemNonReviewBinding((LinearLayout) rootView);
    }
}

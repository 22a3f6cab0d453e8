/*
 * Shows one category as a chip with its name and an optional remove button, inflating its layout
 * once in the constructor. bind sets the view id and text, then measures the whole view and stores
 * its natural width in savedWidth, which callers can read or overwrite. bindRemovable calls bind
 * first, then shows or hides the remove button and wires its click to pass the category name to
 * the given callback.
 */
package lozi.loship_merchant.widget.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import lozi.loship_merchant.R;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import unnamed.ViewUtils;

public final class CategoryItemView extends FrameLayout {
    /**
     * Measured width in pixels from the last bind; stays 0 until bind runs, unless setSavedWidth
     * sets it.
     */
    public int savedWidth;
    public TextView categoryView;
    public ImageView removeButton;

    public CategoryItemView(@NonNull Context context) {
        super(context);
        // Inflated without attaching, so the layout params from the XML stay on the root and are
        // handed to addView below.
        final View inflated = LayoutInflater.from(getContext()).inflate(R.layout.widget_category_item_layout, this, false);
        categoryView = inflated.findViewById(R.id.tv_category);
        removeButton = inflated.findViewById(R.id.btnRemove);
        // The lookups return null when the layout has no view with that id, so each use is
        // guarded.
        if (categoryView != null) {
            // Unspecified with size 0, so the text measures to its natural size.
            categoryView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        }
        LinearLayout layout = inflated.findViewById(R.id.v_root);
        addView(inflated, inflated.getLayoutParams());
    }

    public final void bind(int id, @NonNull String name) {
        setId(id);
        if (categoryView != null) {
            categoryView.setText(name);
        }
        // Measures after setText so savedWidth reflects the new name; 0 is an unspecified spec,
        // giving the content width rather than a parent-limited one.
        measure(0, 0);
        savedWidth = getMeasuredWidth();
    }

    public final void bindRemovable(int id, @NonNull String name, boolean removable, @NonNull Function1<? super String, Unit> onRemove) {
        bind(id, name);
        if (removeButton != null) {
            ViewUtils.setVisible(removeButton, removable, 0, 2, null);
        }
        if (removeButton != null) {
            // The listener is set again on every bind, so it always reports the name from the
            // latest call.
            ViewUtils.setOnClick(removeButton, new RemoveClickAction(onRemove, name));
        }
    }

    public final int getSavedWidth() {
        return savedWidth;
    }

    public final void setSavedWidth(int width) {
        this.savedWidth = width;
    }
}

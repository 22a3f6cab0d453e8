/*
 * Function0 that finds the img_checkbox_new ImageView in a captured item view. CheckboxViewHolder
 * wraps it in a Lazy, so the lookup runs on first use and its result is kept.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.view.View;
import android.widget.ImageView;

import lozi.loship_merchant.R;
import kotlin.jvm.functions.Function0;

public final class NewImageLookup extends Lambda<ImageView> implements Function0<ImageView> {
    public final View $itemView;

    public NewImageLookup(View itemView) {
        super(0);
        this.$itemView = itemView;
    }

    @Override
    public final ImageView invoke() {
        return (ImageView)this.$itemView.findViewById(R.id.img_checkbox_new);
    }
}

/*
 * Wraps a PreviewPromotionHeaderSecondBinding in a RecyclerView view holder whose item view is the
 * binding's root.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder14 extends RecyclerView.ViewHolder {
    public BindingViewHolder14(PreviewPromotionHeaderSecondBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
    }
}

/*
 * Holds an ItemQuotePreviewAdsCommunityPositionBinding in a RecyclerView holder so the adapter can
 * reach the row's views through the binding.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder5 extends RecyclerView.ViewHolder {
    public final ItemQuotePreviewAdsCommunityPositionBinding binding;

    public BindingViewHolder5(ItemQuotePreviewAdsCommunityPositionBinding paramItemQuotePreviewAdsCommunityPositionBinding) {
        // The binding's root becomes the item view. getRoot runs before the null check on the next
        // line, so a null binding fails here with a plain NullPointerException.
        super(paramItemQuotePreviewAdsCommunityPositionBinding.getRoot());
        Intrinsics.checkNotNullParameter(paramItemQuotePreviewAdsCommunityPositionBinding, "binding");
        this.binding = paramItemQuotePreviewAdsCommunityPositionBinding;
    }

    public final ItemQuotePreviewAdsCommunityPositionBinding getBinding() {
        return this.binding;
    }
}

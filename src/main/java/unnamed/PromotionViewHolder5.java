/*
 * Row holder for a promotion item that uses the binding's root as its item view and keeps the
 * binding, so callers reach child views through getBinding().
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionViewHolder5 extends RecyclerView.ViewHolder {
    public final ItemPromotionBinding binding;

    public final ItemPromotionBinding getBinding() {
        return binding;
    }

    public PromotionViewHolder5(ItemPromotionBinding binding) {
        // A null binding fails at getRoot() here, before the Kotlin null check on the next line
        // runs.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}

/*
 * RecyclerView holder around an ItemDishInfoSummaryBinding. It uses the binding's root as the item
 * view and keeps the binding so bind code can reach its views.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ItemBindingHolder extends RecyclerView.ViewHolder {
    public final ItemDishInfoSummaryBinding binding;

    public ItemBindingHolder(ItemDishInfoSummaryBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final ItemDishInfoSummaryBinding getBinding() {
        return this.binding;
    }
}

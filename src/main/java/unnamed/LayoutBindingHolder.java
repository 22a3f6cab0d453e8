/*
 * RecyclerView holder around an ItemLayoutBinding. It uses the binding's root as the item view and
 * keeps the binding for later view access.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutBindingHolder extends RecyclerView.ViewHolder {
    public final ItemLayoutBinding binding;

    public LayoutBindingHolder(ItemLayoutBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final ItemLayoutBinding getBinding() {
        return this.binding;
    }
}

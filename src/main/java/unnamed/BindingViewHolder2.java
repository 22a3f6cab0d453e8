/*
 * Holds a RecyclerView row whose root view comes from an ItemAdsHeaderBinding, keeping the binding
 * so the row's views can be reached through it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder2 extends RecyclerView.ViewHolder {
    public final ItemAdsHeaderBinding binding;

    public BindingViewHolder2(ItemAdsHeaderBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final ItemAdsHeaderBinding getBinding() {
        return this.binding;
    }
}

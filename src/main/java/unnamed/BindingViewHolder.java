/*
 * Holds a RecyclerView row built from an ItemAdsUpActionBinding and keeps the binding so its views
 * can be reached without lookups.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ItemAdsUpActionBinding binding;

    public BindingViewHolder(ItemAdsUpActionBinding binding) {
        // getRoot runs before the null check, so a null binding fails there first.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final ItemAdsUpActionBinding getBinding() {
        return this.binding;
    }
}

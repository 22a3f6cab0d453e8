/*
 * Holds a RecyclerView row together with its generated view binding, passing the binding's root
 * view to the base holder as the row's view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder10 extends RecyclerView.ViewHolder {

    public final ItemAdsPackagePickerBinding binding;

    public BindingViewHolder10(ItemAdsPackagePickerBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final ItemAdsPackagePickerBinding getBinding() {
        return this.binding;
    }
}

/*
 * RecyclerView row holder that wraps a generated item binding, using the binding's root as the row
 * view and keeping the binding so the adapter can reach its views.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder19 extends RecyclerView.ViewHolder {
    public final ItemMerchantAdsBuyMoreBinding binding;

    public BindingViewHolder19(ItemMerchantAdsBuyMoreBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final ItemMerchantAdsBuyMoreBinding getBinding() {
        return this.binding;
    }
}

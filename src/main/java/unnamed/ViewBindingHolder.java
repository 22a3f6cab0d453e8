/*
 * Recycler view holder that keeps the ads-up history item binding and uses the binding's root as
 * the item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ViewBindingHolder extends RecyclerView.ViewHolder {
    public final ItemAdsUpHistoryBinding binding;

    public ViewBindingHolder(ItemAdsUpHistoryBinding binding) {
        super(binding.getRoot());
        // super needs the root first, so a null binding fails at getRoot before this check runs.
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final ItemAdsUpHistoryBinding getBinding() {
        return this.binding;
    }
}

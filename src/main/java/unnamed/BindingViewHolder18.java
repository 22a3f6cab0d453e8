/*
 * Wraps a CityItemBinding in a RecyclerView view holder, using the binding's root view as the item
 * view and keeping the binding so the adapter can fill the row's views later.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder18 extends RecyclerView.ViewHolder {
    public final CityItemBinding binding;

    public BindingViewHolder18(CityItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * Gets the binding.
     *
     * @return the binding
     */
    public final CityItemBinding getBinding() {
        return binding;
    }
}

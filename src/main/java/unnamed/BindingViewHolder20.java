/*
 * Recycler view holder that hands the binding's root view to the base holder and keeps the binding
 * for later view access.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder20 extends RecyclerView.ViewHolder {

    public final ItemBinding binding;

    public final ItemBinding getBinding() {
        return this.binding;
    }

    public BindingViewHolder20(ItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

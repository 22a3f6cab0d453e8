package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps an ItemPromotionBinding and uses the binding's root as the item view.
 */
public final class BindingViewHolder13 extends RecyclerView.ViewHolder {
    public final ItemPromotionBinding binding;

    public BindingViewHolder13(ItemPromotionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ItemPromotionBinding getBinding() {
        return this.binding;
    }
}

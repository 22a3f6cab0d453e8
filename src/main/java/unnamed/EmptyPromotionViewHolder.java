package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the promotion centre's empty-list row (EmptyPromotionItem); the row has nothing to bind.
 */
public final class EmptyPromotionViewHolder extends RecyclerView.ViewHolder {
    public final ItemEmptyPromotionLayoutBinding binding;

    public EmptyPromotionViewHolder(ItemEmptyPromotionLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

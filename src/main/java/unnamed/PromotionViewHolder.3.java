package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the promotion item binding; the binding's root is the item view.
 */
public final class PromotionViewHolder extends RecyclerView.ViewHolder {
    public final CodePromotionItemBinding binding;

    public PromotionViewHolder(final CodePromotionItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final CodePromotionItemBinding getBinding() {
        return this.binding;
    }
}

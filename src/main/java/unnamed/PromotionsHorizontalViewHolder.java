/*
 * Wraps the inflated binding so items can reach its list. PromotionsVerticalItem uses it and turns
 * that list vertical.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the binding of the promotion preview's horizontal list.
 */
public final class PromotionsHorizontalViewHolder extends RecyclerView.ViewHolder {
    public final ItemPreviewPromotionsHorizontalBinding binding;

    public PromotionsHorizontalViewHolder(ItemPreviewPromotionsHorizontalBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ItemPreviewPromotionsHorizontalBinding getBinding() {
        return binding;
    }
}

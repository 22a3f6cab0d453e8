package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the binding of one promotion card of the promotion preview.
 */
public final class PromotionHolder extends RecyclerView.ViewHolder {
    public final ItemPreviewPromotionHorizontalBinding binding;

    public PromotionHolder(ItemPreviewPromotionHorizontalBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ItemPreviewPromotionHorizontalBinding getBinding() {
        return binding;
    }
}

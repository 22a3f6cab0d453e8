package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of the promotion detail card (PromotionDetailItem): the card's binding.
 */
public final class PromotionDetailViewHolder extends RecyclerView.ViewHolder {
    private final TipsPromotionDetailBinding binding;

    public PromotionDetailViewHolder(TipsPromotionDetailBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public TipsPromotionDetailBinding getBinding() {
        return binding;
    }
}

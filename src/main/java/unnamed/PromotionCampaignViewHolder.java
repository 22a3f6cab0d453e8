package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of the campaign detail card (PromotionCampaignItem): the card's binding.
 */
public final class PromotionCampaignViewHolder extends RecyclerView.ViewHolder {
    private final PromotionCampaignDetailBinding binding;

    public PromotionCampaignViewHolder(PromotionCampaignDetailBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public PromotionCampaignDetailBinding getBinding() {
        return binding;
    }
}

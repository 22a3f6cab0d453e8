/*
 * RecyclerView holder that keeps a CampaignItemBinding; the binding's root view becomes the
 * holder's item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class AdsUpViewHolder extends RecyclerView.ViewHolder {
    public final CampaignItemBinding binding;

    public AdsUpViewHolder(CampaignItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final CampaignItemBinding getBinding() {
        return this.binding;
    }
}

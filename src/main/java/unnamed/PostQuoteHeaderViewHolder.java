package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the quote history's header (PostQuoteHeaderItem), on its binding.
 */
public final class PostQuoteHeaderViewHolder extends RecyclerView.ViewHolder {
    public final ItemAdsAnnouncementHeaderBinding binding;

    public PostQuoteHeaderViewHolder(ItemAdsAnnouncementHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ItemAdsAnnouncementHeaderBinding getBinding() {
        return binding;
    }
}

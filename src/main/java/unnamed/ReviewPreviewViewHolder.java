/*
 * Wraps a row binding and uses its root as the holder's view, so the row's views stay reachable
 * through the holder.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that keeps the row's ItemQuotePreviewRatingCommunityBinding.
 */
public final class ReviewPreviewViewHolder extends RecyclerView.ViewHolder {
    public final ItemQuotePreviewRatingCommunityBinding binding;

    public ReviewPreviewViewHolder(ItemQuotePreviewRatingCommunityBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ItemQuotePreviewRatingCommunityBinding getBinding() {
        return binding;
    }
}

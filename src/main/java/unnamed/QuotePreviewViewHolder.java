/*
 * Keeps the binding of a quote preview row. Its root becomes the item view, and the child views
 * are reached through the public field or getBinding.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that keeps the row's ItemQuotePreviewAdsCommunityBinding.
 */
public final class QuotePreviewViewHolder extends RecyclerView.ViewHolder {
    public final ItemQuotePreviewAdsCommunityBinding binding;

    public QuotePreviewViewHolder(ItemQuotePreviewAdsCommunityBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ItemQuotePreviewAdsCommunityBinding getBinding() {
        return binding;
    }
}

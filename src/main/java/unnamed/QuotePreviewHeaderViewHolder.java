/*
 * Keeps the binding of a quote preview header row. Its root is handed to RecyclerView as the item
 * view, and callers reach the child views through the public field or getBinding.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that keeps the row's ItemQuotePreviewAdsCommunityHeaderFirstBinding.
 */
public final class QuotePreviewHeaderViewHolder extends RecyclerView.ViewHolder {
    public final ItemQuotePreviewAdsCommunityHeaderFirstBinding binding;

    public QuotePreviewHeaderViewHolder(ItemQuotePreviewAdsCommunityHeaderFirstBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ItemQuotePreviewAdsCommunityHeaderFirstBinding getBinding() {
        return binding;
    }
}

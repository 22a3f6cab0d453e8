/*
 * The binding's root becomes the holder's item view. The binding stays reachable both as a public
 * field and through getBinding.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the binding of the quote history's sort header.
 */
public final class QuoteHistoryHeaderViewHolder extends RecyclerView.ViewHolder {
    public final ItemHeaderQuoteHistoryBinding binding;

    public QuoteHistoryHeaderViewHolder(ItemHeaderQuoteHistoryBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ItemHeaderQuoteHistoryBinding getBinding() {
        return binding;
    }
}

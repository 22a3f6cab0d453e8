package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for one quote in the quote history; its item view is the binding's root.
 */
public final class QuoteHistoryViewHolder extends RecyclerView.ViewHolder {
    private final QuoteHistoryBinding binding;

    public QuoteHistoryViewHolder(QuoteHistoryBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final QuoteHistoryBinding getBinding() {
        return binding;
    }
}

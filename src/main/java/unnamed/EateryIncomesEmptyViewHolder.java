package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the empty-state row of the eatery incomes ranking.
 */
public final class EateryIncomesEmptyViewHolder extends RecyclerView.ViewHolder {
    public final ItemEateryIncomesEmptyBinding binding;

    public EateryIncomesEmptyViewHolder(ItemEateryIncomesEmptyBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

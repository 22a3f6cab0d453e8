package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of one promotion row (PromotionItem2): the row's binding.
 */
public final class PromotionViewHolder4 extends RecyclerView.ViewHolder {
    private final ItemSinglePromotionBinding binding;

    public PromotionViewHolder4(ItemSinglePromotionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ItemSinglePromotionBinding getBinding() {
        return binding;
    }
}

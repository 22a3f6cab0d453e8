/*
 * Holds the generated binding of a promotion code row and gives its root view to the RecyclerView
 * base.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class PromotionViewHolder6 extends RecyclerView.ViewHolder {
    public final CodePromotionItemBinding binding;

    public PromotionViewHolder6(final CodePromotionItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final CodePromotionItemBinding getBinding() {
        return this.binding;
    }
}

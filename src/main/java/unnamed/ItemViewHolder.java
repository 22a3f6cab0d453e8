/*
 * RecyclerView holder that keeps the ItemQuoteDetailInfoBinding it was built from and uses that
 * binding's root view as the row's view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final ItemQuoteDetailInfoBinding binding;
    public ItemViewHolder(@NotNull ItemQuoteDetailInfoBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
    @NotNull
    public final ItemQuoteDetailInfoBinding getBinding() {
        return binding;
    }
}

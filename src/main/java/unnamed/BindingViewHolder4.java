/*
 * A RecyclerView holder whose row view is the ItemRowBinding root, keeping the binding so binders
 * reach child views directly.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder4 extends RecyclerView.ViewHolder {
    public final ItemRowBinding binding;

    public BindingViewHolder4(ItemRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ItemRowBinding getBinding() {
        return this.binding;
    }
}

/*
 * Row holder that keeps a review item's view binding. It uses the binding's root as the item view,
 * so rows reach their child views through the binding.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder11 extends RecyclerView.ViewHolder {
    
    public final ItemReviewBinding binding;
    
    public BindingViewHolder11(ItemReviewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
    
    public final ItemReviewBinding getBinding() {
        return this.binding;
    }
}

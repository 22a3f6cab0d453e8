package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder whose itemView is the binding's root. It keeps the binding for direct view access.
 */
public final class BindingViewHolder11 extends RecyclerView.ViewHolder {
    
    public final ItemViewBinding binding;
    
    public BindingViewHolder11(ItemViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
    
    public final ItemViewBinding getBinding() {
        return this.binding;
    }
}

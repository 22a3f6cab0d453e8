/*
 * RecyclerView holder that keeps a RowBinding and hands that binding's root view to the ViewHolder
 * as the item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder17 extends RecyclerView.ViewHolder {
   public final RowBinding binding;

   public final RowBinding getBinding() {
      return this.binding;
   }

   public BindingViewHolder17(RowBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }
}

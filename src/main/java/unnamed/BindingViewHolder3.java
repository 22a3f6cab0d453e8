/*
 * RecyclerView row holder that keeps a ListItemBinding and gives its root view to the base holder
 * as the row's view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder3 extends RecyclerView.ViewHolder {
   public final ListItemBinding binding;

   public BindingViewHolder3(ListItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   public final ListItemBinding getBinding() {
      return this.binding;
   }
}

/*
 * RecyclerView row holder that keeps a HeaderBinding and uses its root view as the row's item
 * view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder15 extends RecyclerView.ViewHolder {

    public final HeaderBinding binding;

   public BindingViewHolder15(HeaderBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   public final HeaderBinding getBinding() {
      return this.binding;
   }
}

/*
 * RecyclerView holder whose item view is the root of the given ItemImageEmptyBinding; it keeps no
 * other state.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder9 extends RecyclerView.ViewHolder {
   public BindingViewHolder9(ItemImageEmptyBinding binding) {
      super(binding.getRoot());
   }
}

/*
 * RecyclerView holder whose item view is the root of the given view binding.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import androidx.viewbinding.ViewBinding;

public final class BindingViewHolder6 extends RecyclerView.ViewHolder {
    public BindingViewHolder6(@NotNull ViewBinding binding) {
        super(binding.getRoot());
    }
}

package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

/**
 * View holder built on the root view of a view binding.
 */
public final class BindingViewHolder12 extends RecyclerView.ViewHolder {

    /**
     * Only the binding's root view is kept; the binding itself is not stored.
     */
    public BindingViewHolder12(ItemViewBinding binding){
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
    }

}

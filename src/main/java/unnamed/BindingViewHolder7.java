/*
 * View holder that wraps a top-ads eatery binding, uses the binding's root as its item view and
 * exposes the binding to binding code.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder7 extends RecyclerView.ViewHolder {

    public final TopAdsEateryBinding binding;

    public BindingViewHolder7(TopAdsEateryBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final TopAdsEateryBinding getBinding() {
        return binding;
    }
}

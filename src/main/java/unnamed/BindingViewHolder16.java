/*
 * Wraps the generated binding of an ads announcement row. Its root is used as the item view, and
 * the binding is kept so its fields can be reached when binding.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder16 extends RecyclerView.ViewHolder {
    public final ItemAdsAnnouncementBinding binding;

    public final ItemAdsAnnouncementBinding getBinding() {
        return this.binding;
    }

    public BindingViewHolder16(ItemAdsAnnouncementBinding binding) {
        // getRoot runs before the null check, so a null binding fails inside the super call with a
        // NullPointerException.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
}

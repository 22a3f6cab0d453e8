/*
 * View holder that keeps a generated item binding, exposed through getBinding, and uses the
 * binding's root view as its item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryViewHolder
  extends RecyclerView.ViewHolder
{
  public final ItemMerchantAdsAnnouncementBinding binding;
  
  public final ItemMerchantAdsAnnouncementBinding getBinding()
  {
    return this.binding;
  }
  
  public CategoryViewHolder(ItemMerchantAdsAnnouncementBinding binding)
  {
    super(binding.getRoot());
    Intrinsics.checkNotNullParameter(binding, "binding");
    this.binding = binding;
  }
}

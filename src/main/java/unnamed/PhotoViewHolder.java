/*
 * View holder that keeps a generated item binding, exposed through getBinding, and uses the
 * binding's root view as its item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoViewHolder
  extends RecyclerView.ViewHolder
{
  public final ItemLoSupplyDishInfoOrderDetailLayoutBinding binding;
  
  public final ItemLoSupplyDishInfoOrderDetailLayoutBinding getBinding()
  {
    return this.binding;
  }
  
  public PhotoViewHolder(ItemLoSupplyDishInfoOrderDetailLayoutBinding binding)
  {
    super(binding.getRoot());
    Intrinsics.checkNotNullParameter(binding, "binding");
    this.binding = binding;
  }
}

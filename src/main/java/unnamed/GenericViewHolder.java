/*
 * RecyclerView holder that only adds a Kotlin non-null check on the item view to the base holder.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class GenericViewHolder
    extends RecyclerView.ViewHolder {

  public GenericViewHolder(View itemView) {
    super(itemView);
    Intrinsics.checkNotNullParameter(itemView, "itemView");
  }
}

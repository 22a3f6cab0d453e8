/*
 * View holder that only wraps an item view and keeps no other references.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder3 extends RecyclerView.ViewHolder {

  public SimpleViewHolder3(View itemView) {
    super(itemView);
  }
}

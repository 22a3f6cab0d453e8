/*
 * View holder for a horizontal list row: the constructor finds the row's RecyclerView by id and
 * stores it in the inherited recyclerView field, and an adapter reference is kept for callers to
 * set and read.
 */
package unnamed;

import android.view.View;

import lozi.loship_merchant.R;

public final class HorizontalRecyclerViewHolder extends BaseViewHolder {
   private ItemAdapter<Object> adapter;

   public HorizontalRecyclerViewHolder(View itemView) {
      super(itemView);
      recyclerView = itemView.findViewById(R.id.rcvHorizontalItem);
   }

   public final ItemAdapter<Object> getAdapter() {
      return adapter;
   }

   public final void setAdapter(ItemAdapter<Object> adapter) {
      this.adapter = adapter;
   }
}

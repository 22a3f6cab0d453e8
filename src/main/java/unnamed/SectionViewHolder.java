/*
 * Holder for a section with two LinearLayout containers and a nested list. Each holder owns its
 * own ItemAdapter, whose underlying adapter is attached to the inner RecyclerView at construction,
 * so the section's items go through getItemAdapter.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import lozi.loship_merchant.R;

public final class SectionViewHolder extends AbstractViewHolder {
   public final LinearLayout firstContainer;
   public final LinearLayout secondContainer;
   public final ItemAdapter<Object> itemAdapter = new ItemAdapter<Object>();

   public final LinearLayout getSecondContainer() {
      return this.secondContainer;
   }

   public final LinearLayout getFirstContainer() {
      return this.firstContainer;
   }

   public final ItemAdapter<Object> getItemAdapter() {
      return this.itemAdapter;
   }

   public SectionViewHolder(View itemView) {
      super(itemView);
      this.firstContainer = itemView.findViewById(R.id.firstContainer);
      this.secondContainer = itemView.findViewById(R.id.secondContainer);
      RecyclerView rv = itemView.findViewById(R.id.list);
      // The layout must contain the list id. Without it, rv is null and setAdapter throws
      // NullPointerException.
      rv.setAdapter(this.itemAdapter.getAdapter());
   }
}

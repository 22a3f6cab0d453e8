/*
 * View holder that owns its own ItemAdapter and looks up a nested horizontal RecyclerView,
 * exposing both through getters.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.widget.HorizontalSupportedRecyclerView;

public final class HorizontalRecyclerViewHolder2 extends AbstractViewHolder  {

    public ItemAdapter<Object> adapter;
    public RecyclerView recyclerView;

    public HorizontalRecyclerViewHolder2(View itemView) {
        super(itemView);
        this.adapter = new ItemAdapter<>();
        // A null itemView leaves recyclerView null; the cast throws if the view at
        // ViewIds.recyclerView is not a HorizontalSupportedRecyclerView. The adapter is not
        // attached to the list here.
        recyclerView = itemView == null ? null : (HorizontalSupportedRecyclerView) itemView.findViewById(ViewIds.recyclerView);
    }

    public final ItemAdapter<Object> getAdapter() {
        return this.adapter;
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }
}

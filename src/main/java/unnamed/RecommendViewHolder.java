package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * A horizontal row of LoSupply items (RecommendSupplyAdapter): its list and the list's adapter.
 */
public final class RecommendViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView recyclerView;
    public ItemAdapter<Object> itemAdapter;

    public RecommendViewHolder(View view) {
        super(view);
        recyclerView = view.findViewById(R.id.horizontal_list);
    }
}

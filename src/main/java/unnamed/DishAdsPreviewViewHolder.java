package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * Holds a dish-ads preview row: its place, its section and the horizontal list of dishes, with the
 * list's adapter, made once per holder.
 */
public final class DishAdsPreviewViewHolder extends RecyclerView.ViewHolder {
    public final TextView titlePositionView;
    public final TextView titleSectionView;
    public final RecyclerView recyclerView;
    public ItemAdapter<Object> itemAdapter;

    public DishAdsPreviewViewHolder(View itemView) {
        super(itemView);
        titlePositionView = itemView.findViewById(R.id.tvTitlePosition);
        titleSectionView = itemView.findViewById(R.id.tvTitleSection);
        recyclerView = itemView.findViewById(R.id.recycler_view);
    }

    public final TextView getTitlePositionView() {
        return titlePositionView;
    }

    public final TextView getTitleSectionView() {
        return titleSectionView;
    }

    public final ItemAdapter<Object> getItemAdapter() {
        return itemAdapter;
    }

    public final void setItemAdapter(ItemAdapter<Object> itemAdapter) {
        this.itemAdapter = itemAdapter;
    }
}

package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * Row holder of item_ads_up_unavailable: its container is the tappable area.
 */
public final class UnavailableViewHolder extends RecyclerView.ViewHolder {
    public final View container;

    public UnavailableViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.ll_container);
    }

    public final View getContainer() {
        return container;
    }
}

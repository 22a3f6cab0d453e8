/*
 * Looks up the five views of the utilities row once, when the holder is built, and exposes them
 * through getters so the binding code can fill or toggle each without searching the layout again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * Views of the checkout's utilities row (SupplyUtilityItem): VAT invoice, relative order, the
 * empty hint, the delete hint and the add/change action.
 */
public class SupplyUtilityViewHolder extends RecyclerView.ViewHolder {
    private final TextView actionView;
    private final TextView vatView;
    private final TextView relativeOrderView;
    private final View emptyView;
    private final View deleteView;

    public SupplyUtilityViewHolder(View itemView) {
        super(itemView);
        // Each id must be in the utilities row layout; findViewById returns null for a missing id,
        // and its getter would then return null.
        actionView = itemView.findViewById(R.id.tv_utilities_action);
        vatView = itemView.findViewById(R.id.tv_utilities_vat);
        relativeOrderView = itemView.findViewById(R.id.tv_utilities_relative_order);
        emptyView = itemView.findViewById(R.id.tv_utilities_empty);
        deleteView = itemView.findViewById(R.id.tv_utilities_delete);
    }

    public TextView getActionView() {
        return actionView;
    }

    public TextView getVatView() {
        return vatView;
    }

    public TextView getRelativeOrderView() {
        return relativeOrderView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public View getDeleteView() {
        return deleteView;
    }
}

/*
 * Looks up the menu header's views once, when the holder is built, so the binding code reads the
 * public final fields instead of searching the tree. findViewById gives null for an id the
 * inflated layout lacks.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * The menu header: the eatery's name, the add-group button and the sort buttons.
 */
public class MenuHeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * The whole header row (ll_menu_header), not a single control.
     */
    public final View container;
    public final TextView tvEateryName;
    public final View addButton;
    public final TextView tvAdd;
    public final View sortButton;
    public final View sortResetButton;
    /**
     * Bound to btn_sort_cancel, one of the sort controls next to sortButton and sortResetButton.
     */
    public final View cancelButton;

    public MenuHeaderViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.ll_menu_header);
        tvEateryName = itemView.findViewById(R.id.tv_eatery_name);
        addButton = itemView.findViewById(R.id.btn_add_group_dish);
        tvAdd = itemView.findViewById(R.id.tv_add_group_dish);
        sortButton = itemView.findViewById(R.id.btn_sort);
        sortResetButton = itemView.findViewById(R.id.btn_sort_reset);
        cancelButton = itemView.findViewById(R.id.btn_sort_cancel);
    }
}

/*
 * Holds the views of one menu group row, each looked up once by id, and changes the row's
 * background while it is dragged.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * A group row of the menu; while it is dragged its background is marked.
 */
public class GroupDishViewHolder extends RecyclerView.ViewHolder {
    public final TextView tvName;
    public final TextView tvHidden;
    public final CompoundButton switchAvailable;
    public final View btnAddDish;
    public final View ivPinned;
    public final View ivDrag;

    public GroupDishViewHolder(View itemView) {
        super(itemView);
        // Each lookup expects its id in the inflated row layout; an id the layout lacks leaves
        // that field null.
        tvName = itemView.findViewById(R.id.tv_group_dish_name);
        tvHidden = itemView.findViewById(R.id.tv_group_dish_hidden);
        switchAvailable = itemView.findViewById(R.id.switch_group_dish_available);
        btnAddDish = itemView.findViewById(R.id.btn_add_dish);
        ivPinned = itemView.findViewById(R.id.iv_group_dish_pinned);
        ivDrag = itemView.findViewById(R.id.iv_drag);
    }

    /**
     * Marks the row with a gray background while it is being dragged.
     */
    public void startDrag() {
        itemView.setBackgroundResource(R.color.gray_f6);
    }

    /**
     * Resource 0 removes the background that startDrag set.
     */
    public void stopDrag() {
        itemView.setBackgroundResource(0);
    }
}

/*
 * Caches the views that DishItem binds: the name, the price, the hidden label, the sale switch and
 * the drag handle.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

/**
 * A dish row of the menu; while it is dragged its background is marked.
 */
public class DishViewHolder extends RecyclerView.ViewHolder {
    public final TextView tvName;
    public final TextView tvPrice;
    public final TextView tvHidden;
    public final CompoundButton switchAvailable;
    public final View ivDrag;

    public DishViewHolder(View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tv_dish_name);
        tvPrice = itemView.findViewById(R.id.tv_dish_price);
        tvHidden = itemView.findViewById(R.id.tv_dish_hidden);
        switchAvailable = itemView.findViewById(R.id.switch_dish_available);
        ivDrag = itemView.findViewById(R.id.iv_drag);
    }

    public void startDrag() {
        // The drag mark is the gray_f6 color, set as the row background.
        itemView.setBackgroundResource(R.color.gray_f6);
    }

    public void stopDrag() {
        // Resource 0 removes the background, so the row ends with no background rather than any
        // earlier one.
        itemView.setBackgroundResource(0);
    }
}

/*
 * Row holder for a dish-group list; it looks up the name TextView once at construction so the row
 * can reuse it on every rebind.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class GroupDishViewHolder3 extends RecyclerView.ViewHolder {

    public TextView nameView;

    public GroupDishViewHolder3(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.tv_group_dish_name);
    }

}

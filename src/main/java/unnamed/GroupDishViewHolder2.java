/*
 * Holds the dish-name text view and the container of one group dish row, both looked up once when
 * the holder is built.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public class GroupDishViewHolder2 extends RecyclerView.ViewHolder {
    public TextView dishNameView;
    public View dishContainer;

    public GroupDishViewHolder2(View itemView) {
        super(itemView);
        dishNameView = itemView.findViewById(R.id.tv_group_dish_name);
        dishContainer = itemView.findViewById(R.id.item_group_dish);
    }
}

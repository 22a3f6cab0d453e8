/*
 * List row that shows one group dish name in an inflated text row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import lozi.loship_merchant.R;

public final class GroupDishItem3 extends AdapterItem<GroupDishHolder> {

    public final String groupDishName;
    public GroupDishItem3(String groupDishName) {
        this.groupDishName = groupDishName;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_group_dish_picker, null);
        return new GroupDishHolder(view);
    }

    @Override
    public void bind(GroupDishHolder viewHolder) {
        // The name is fixed at construction, so showing a different name needs a new item.
        viewHolder.getTextView().setText(groupDishName);
    }
}

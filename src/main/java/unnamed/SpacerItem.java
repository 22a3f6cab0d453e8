package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class SpacerItem extends RecyclerItemBinder<SpacerViewHolder> {
    public int heightPx;

    public SpacerItem() {
        // The default height of 56dp is converted to pixels once, at construction.
        this.heightPx = DimensionUtils.dpToPx(56);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        return new SpacerViewHolder(LayoutInflater.from(context).inflate(LayoutRes.item_spacer, null));
    }

    @Override
    public void bindViewHolder(SpacerViewHolder holder) {
        // Width -1 is MATCH_PARENT. heightPx is read at bind time, so a change applies on the next
        // bind.
        holder.spacerView.setLayoutParams(new LinearLayout.LayoutParams(-1, this.heightPx));
    }
}

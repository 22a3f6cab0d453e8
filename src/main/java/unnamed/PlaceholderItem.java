package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A blank gap of the given size and colour: as wide as size in a horizontal list, as tall as size
 * in a vertical one.
 */
public final class PlaceholderItem extends AdapterItem<RecyclerView.ViewHolder> {
    public final int size;
    public final int color;
    public final boolean horizontal;

    public PlaceholderItem(int size, int color, boolean horizontal) {
        this.size = size;
        this.color = color;
        this.horizontal = horizontal;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context) {
        View view = new View(context);
        view.setLayoutParams(horizontal
                ? new RecyclerView.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT)
                : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setBackgroundColor(color);
    }
}

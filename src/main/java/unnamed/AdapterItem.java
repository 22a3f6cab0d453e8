/*
 * Base for RecyclerView list items that create and fill their own view holder. The optional-holder
 * and recycling hooks do nothing unless a subclass overrides them.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterItem<VH extends RecyclerView.ViewHolder> {
    public abstract void bindViewHolder(VH viewHolder);

    public abstract RecyclerView.ViewHolder createViewHolder(Context context);

    public RecyclerView.ViewHolder createOptionalViewHolder(Context context, ViewGroup parent) {
        return null;
    }

    /**
     * Items of the same runtime class share a view type, so they can reuse each other's holders.
     */
    public int getViewType() {
        return getClass().hashCode();
    }

    public void recycleViewHolder(RecyclerView.ViewHolder viewHolder) {
    }
}

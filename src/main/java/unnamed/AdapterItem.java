package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterItem<VH extends RecyclerView.d0> {
    public abstract void bindViewHolder(VH viewHolder);

    public abstract RecyclerView.d0 createViewHolder(Context context);

    /**
     * Returns null unless a subclass overrides it.
     */
    public RecyclerView.d0 createOptionalViewHolder(Context context, ViewGroup parent) {
        return null;
    }

    /**
     * All instances of one subclass share a view type derived from their class.
     */
    public int getViewType() {
        return getClass().hashCode();
    }

    public void recycleViewHolder(RecyclerView.d0 viewHolder) {
    }
}

/*
 * Base for a list item that creates and binds its own view holder.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemBinder<VH extends RecyclerView.ViewHolder>
{
    public abstract RecyclerView.ViewHolder createViewHolder(Context context);

    public abstract void bindViewHolder(VH viewHolder);

    /**
     * Uses the hash of the runtime class, so all items of one subclass share a type.
     */
    public int getItemType()
    {
        return getClass().hashCode();
    }
}

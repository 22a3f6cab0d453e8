/*
 * Callbacks for rearranging RecyclerView items: a holder attached or detached, two holders
 * swapped, or a move given as two positions.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemMoveListener {

    void onItemAttached(RecyclerView.ViewHolder viewHolder);

    void onItemDetached(RecyclerView.ViewHolder viewHolder);

    void onItemSwapped(RecyclerView.ViewHolder firstViewHolder,
                       RecyclerView.ViewHolder secondViewHolder);

    void onItemMoved(int firstPosition, int secondPosition);

}

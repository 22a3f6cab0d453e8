package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callbacks for view holders being attached, detached, swapped, or moved between positions.
 */
public interface ItemMoveListener {

    void onItemAttached(RecyclerView.d0 viewHolder);

    void onItemDetached(RecyclerView.d0 viewHolder);

    void onItemSwapped(RecyclerView.d0 firstViewHolder,
                       RecyclerView.d0 secondViewHolder);

    void onItemMoved(int firstPosition, int secondPosition);

}

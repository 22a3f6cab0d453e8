/*
 * Callbacks for an item holder that was moved or swiped.
 */
package unnamed;

public interface OnItemActionListener {
    void onItemMoved(ItemViewHolder itemViewHolder, int fromPos);

    void onItemSwiped(ItemViewHolder itemViewHolder, int pos);
}

/*
 * Gives the item and the view type for a list position.
 */
package unnamed;

public interface ItemSource {

    CacheConfig getItem(int position);

    int getItemViewType(int position);
}

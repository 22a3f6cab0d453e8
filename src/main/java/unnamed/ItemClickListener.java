/*
 * Callback that receives the Item a user clicked.
 */
package unnamed;

public interface ItemClickListener {
    void onItemClick2(Item item);
}

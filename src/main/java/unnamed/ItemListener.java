/*
 * Callbacks for updating, removing or selecting an item, each passed the rating detail dialog
 * fragment.
 */
package unnamed;

public interface ItemListener {

    void onItemUpdated(RatingAppDetailDialogFragment dialogFragment);

    void onItemRemoved(RatingAppDetailDialogFragment dialogFragment);

    void onItemSelected(RatingAppDetailDialogFragment dialogFragment);
}

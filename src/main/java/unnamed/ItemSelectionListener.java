/*
 * Callbacks for selecting or deselecting an ImageRequestBuilder at a list position.
 */
package unnamed;

public interface ItemSelectionListener {

    void onItemSelected(ImageRequestBuilder model, int position);

    void onItemDeselected(ImageRequestBuilder model, int position);
}

/*
 * Callback pair reporting that a position was selected or deselected.
 */
package unnamed;

public interface RangeListener {

    void onItemSelected(int position);

    void onItemDeselected(int position);
}

/*
 * Callback that receives the position of a selected entry.
 */
package unnamed;

public interface IndexListener {
    void onIndexSelected(int position);
}

/*
 * Callback invoked with a selected value given as a string.
 */
package unnamed;

public interface ValueSelectedListener {
    void onValueSelected(String str);
}

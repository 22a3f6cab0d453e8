/*
 * Callback receiving a position and an isReverse flag whenever a value changes.
 */
package unnamed;

public interface ChangeListener {
    void onValueChanged(int position, boolean isReverse);
}

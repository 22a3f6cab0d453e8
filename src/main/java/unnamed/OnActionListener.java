/*
 * Callback interface with a single action that takes no arguments.
 */
package unnamed;

public interface OnActionListener {
    void onAction();
}

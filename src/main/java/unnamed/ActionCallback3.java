/*
 * Callback interface with one method taking no arguments and returning nothing.
 */
package unnamed;

public interface ActionCallback3 {
    void onAction();
}

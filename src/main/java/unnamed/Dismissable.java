/*
 * Declares one no-argument callback, onDismiss, for implementers to handle.
 */
package unnamed;

public interface Dismissable {
    void onDismiss();

}

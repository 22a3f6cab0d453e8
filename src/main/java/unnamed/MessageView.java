/*
 * A view contract with one method that shows a message string.
 */
package unnamed;

public interface MessageView {
    void showMessage(String message);
}

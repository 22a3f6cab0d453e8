/*
 * Passes a NetworkResponse to ModelWrapper and adds nothing of its own.
 */
package unnamed;

public class DefaultScreen extends ModelWrapper {
    public DefaultScreen(NetworkResponse response) {
        super(response);
    }
}

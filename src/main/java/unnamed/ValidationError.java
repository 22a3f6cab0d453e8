/*
 * Unchecked Error subclass that carries only a message to whoever catches it.
 */
package unnamed;

public final class ValidationError extends Error {

    public ValidationError(String message) {
        super(message);
    }
}

/*
 * Always throws an IllegalStateException; its Void return type lets callers use it where a value
 * is expected.
 */
package unnamed;

public final class Unreachable {
    public static final Void throwUnexpected() {
        throw new IllegalStateException("This should not happen. Please open an issue!");
    }
}

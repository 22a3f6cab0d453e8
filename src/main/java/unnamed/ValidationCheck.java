/*
 * Checks an input string against an error code, returning a boolean.
 */
package unnamed;

public interface ValidationCheck {
    boolean check(String input, int errorCode);
}

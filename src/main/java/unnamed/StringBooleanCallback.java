/*
 * Receives one String and one boolean result together.
 */
package unnamed;

public interface StringBooleanCallback {
    void onResult(String value, boolean flag);
}

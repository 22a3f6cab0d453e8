/*
 * Callback that hands a single hash string to its implementer.
 */
package unnamed;

public interface ResultCallback {
    void onResult(String hash);
}

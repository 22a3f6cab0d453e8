/*
 * Single-method callback that implementers use to run their own reload work.
 */
package unnamed;

public interface ReloadListener {
    void onReload();
}

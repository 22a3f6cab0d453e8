/*
 * Single-method contract for anything that can reload its content on demand.
 */
package unnamed;

public interface Refreshable2 {
    void refresh();
}

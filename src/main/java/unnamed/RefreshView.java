/*
 * Extends BasePresenter2 with a single refresh method.
 */
package unnamed;

public interface RefreshView extends BasePresenter2 {
    void refresh();
}

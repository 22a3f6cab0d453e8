/*
 * Declares view callbacks for showing an item count and toggling an empty state.
 */
package unnamed;

public interface OrderListView2 extends BasePresenterView {
    void showItemCount(int count);

    void showEmptyState();

    void hideEmptyState();
}

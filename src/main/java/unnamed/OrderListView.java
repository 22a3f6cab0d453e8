/*
 * View contract adding empty-state and hide-progress calls to BaseView2.
 */
package unnamed;

public interface OrderListView extends BaseView2 {
    public void showEmptyState();
    public void hideProgress();
}

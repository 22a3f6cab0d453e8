/*
 * View contract adding a refresh action and a toggle for the refreshing indicator.
 */
package unnamed;

public interface RefreshableView extends BasePresenterView, BaseView2 {

    void refresh();
    void setRefreshing(boolean isRefreshing);
}

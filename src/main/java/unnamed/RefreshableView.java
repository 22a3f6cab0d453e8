package unnamed;

/**
 * View that can reload its content and toggle a refreshing indicator.
 */
public interface RefreshableView extends BasePresenterView {

    void refresh();
    void setRefreshing(boolean isRefreshing);
}

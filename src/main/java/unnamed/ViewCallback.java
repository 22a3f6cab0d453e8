/*
 * View contract that adds switches between the loading, content, error and empty states on top of
 * BaseView3.
 */
package unnamed;

public interface ViewCallback extends BaseView3 {
    public void switchToLoadingState();
    public void switchToContentState();
    public void switchToErrorState();
    public void switchToEmptyState();
}

/*
 * Declares showing and hiding a loading state and showing an empty state.
 */
package unnamed;

public interface ProgressView {

    void showLoading();
    void hideLoading();
    void showEmpty();
}

/*
 * View contract adding a single call that shows or hides a loading indicator.
 */
package unnamed;

public interface LoadingView3 extends BaseView2 {
  void setLoadingVisible(boolean active);
}

/*
 * View contract for the eatery soju screen: a loading state, messages, a badge count and the
 * selected tab index.
 */
package unnamed;

public interface EaterySojuView extends MvpPresenter {
   void showLoading();

   void showMessage(String message);

   void setBadgeCount(int count);

   void setTabIndex(int position);
}

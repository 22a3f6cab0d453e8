/*
 * Screen callbacks for restoring a saved Bundle, toggling progress, and showing a nullable count
 * and an int status.
 */
package unnamed;

import android.os.Bundle;

public interface ProfileView extends BasePresenterView, BaseView2 {
    void restoreState(Bundle savedInstanceState);
    void showProgress();
    void hideProgress();
    void showCount(Integer count);
    void showStatus(int merchantStatus);
}

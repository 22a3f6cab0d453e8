/*
 * Contract for a toolbar that carries a window's title, navigation icon and options menu, with
 * calls to show, hide and query the overflow menu and collapse action views.
 */
package unnamed;

import android.view.Menu;
import android.view.Window;

public interface DecorToolbar {
    void setNavigationIcon(int resId);

    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence charSequence);

    boolean canShowOverflowMenu();

    boolean hasExpandedActionView();

    boolean hideOverflowMenu();

    boolean isOverflowMenuShowing();

    boolean showOverflowMenu();

    void collapseActionView();

    void dismissPopupMenus();

    void setMenu(Menu menu, MenuPresenter.Callback callback);
}

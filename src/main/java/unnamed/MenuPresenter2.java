/*
 * Contract for a component that presents a Menu2. It is bound to a context and menu, refreshes its
 * views, expands and collapses item action views, and saves and restores its state. The nested
 * Callback lets the host learn when menus close or a submenu opens.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

public abstract interface MenuPresenter2 {
    public abstract boolean expandItemActionView(Menu2 menu, MenuItemImpl item);

    public abstract boolean collapseItemActionView(Menu2 menu, MenuItemImpl item);

    public abstract boolean flagActionItems();

    public abstract int getId();

    public abstract void setCallback(Callback callback);

    public abstract void initForMenu(Context context, Menu2 menu);

    public abstract Parcelable onSaveInstanceState();

    public abstract boolean onSubMenuSelected(SubMenuBuilder subMenu);

    public abstract void onRestoreInstanceState(Parcelable state);

    public abstract void onCloseMenu(Menu2 menu, boolean allMenusAreClosing);

    public abstract void updateMenuView(boolean cleared);

    public abstract static interface Callback {
        public abstract void onMenuClosed(Menu2 menu, boolean allMenusAreClosing);

        public abstract boolean onOpenSubMenu(Menu2 subMenu);
    }
}

/*
 * Abstract presenter that inflates a menu view on first request and keeps its children in step
 * with the menu's visible items. Subclasses decide which items appear (shouldIncludeItem) and how
 * an item view is filled (bindItemView). initForMenu must supply the menu before getMenuView, or
 * the view is initialized with a null menu and stays empty. updateMenuView reuses children by
 * position, binding each included item into the child at its slot. It then removes leftover
 * children. Close and submenu events go to the Callback set through setCallback.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

public abstract class MenuPresenter implements MenuPresenter2 {
    /**
     * Set only by the constructor, while context below is replaced by initForMenu.
     */
    public Context appContext;
    public Menu2 menu;
    public MenuView menuView;
    public Context context;
    public MenuPresenter2.Callback callback;
    public LayoutInflater inflater;
    public int itemId;
    public int menuLayoutRes;
    public int itemLayoutRes;

    public abstract void bindItemView(MenuItemImpl menuItemImpl, MenuView.ItemView itemView);

    public abstract boolean shouldIncludeItem(int childIndex, MenuItemImpl menuItemImpl);

    public MenuPresenter(Context context, int menuLayout, int itemLayout) {
        this.appContext = context;
        // Replaced by initForMenu, which re-creates the inflater from the new context.
        this.inflater = LayoutInflater.from(context);
        this.menuLayoutRes = menuLayout;
        this.itemLayoutRes = itemLayout;
    }

    /**
     * The view is detached from any previous parent first, because ViewGroup.addView throws when
     * the child already has a parent.
     */
    public void addItemView(View view, int index) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ((ViewGroup)this.menuView).addView(view, index);
    }

    @Override
    public void onCloseMenu(Menu2 menu, boolean close) {
        if (this.callback != null) {
            this.callback.onMenuClosed(menu, close);
        }
    }

    @Override
    public void updateMenuView(boolean force) {
        // Does nothing until getMenuView has created menuView.
        ViewGroup parent = (ViewGroup)this.menuView;
        if (parent == null) {
            return;
        }
        int index = 0;
        if (this.menu != null) {
            // The child at itemIndex is handed to getItemView, which rebinds it if it is an
            // ItemView or otherwise creates a new one.
            this.menu.ensureItemsUpToDate();
            ArrayList<MenuItemImpl> items = this.menu.getVisibleItems();
            int count = items.size();
            int itemIndex = 0;

            for(int i = 0; i < count; ++i) {
                MenuItemImpl item = items.get(i);
                if (this.shouldIncludeItem(itemIndex, item)) {
                    View existingView = parent.getChildAt(itemIndex);
                    MenuItemImpl existingItem = existingView instanceof MenuView.ItemView ? ((MenuView.ItemView)existingView).getItemData() : null;
                    View newView = this.getItemView(item, existingView, parent);
                    // When the slot held a different item, pressed state and drawable animations
                    // from the old item are cleared.
                    if (item != existingItem) {
                        newView.setPressed(false);
                        newView.jumpDrawablesToCurrentState();
                    }

                    // A new view is inserted at itemIndex and pushes the old child one slot on,
                    // where the next item or the trailing cleanup handles it.
                    if (newView != existingView) {
                        this.addItemView(newView, itemIndex);
                    }

                    ++itemIndex;
                }
            }

            // index now counts the included items, and every child at or beyond it is surplus.
            index = itemIndex;
        }

        // The index advances only when removeItemAt declines to remove. The base class always
        // removes, so with 5 children and 3 included items it removes at index 3 twice.
        while(index < parent.getChildCount()) {
            if (!this.removeItemAt(parent, index)) {
                ++index;
            }
        }

    }

    @Override
    public int getId() {
        return this.itemId;
    }

    @Override
    public void setCallback(MenuPresenter2.Callback cb) {
        this.callback = cb;
    }

    @Override
    public void initForMenu(Context context, Menu2 menu) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.menu = menu;
    }

    public MenuView.ItemView createItemView(ViewGroup viewGroup) {
        return (MenuView.ItemView)this.inflater.inflate(this.itemLayoutRes, viewGroup, false);
    }

    @Override
    public boolean onSubMenuSelected(SubMenu subMenu) {
        if (this.callback != null) {
            // A null submenu falls back to this presenter's own menu.
            Menu2 m2 = subMenu == null ? this.menu : (Menu2)subMenu;
            return this.callback.onOpenSubMenu(m2);
        } else {
            return false;
        }
    }

    @Override
    public boolean collapseItemActionView(Menu2 menu, MenuItemImpl menuItemImpl) {
        // Item action views are neither collapsed nor expanded by this presenter.
        return false;
    }

    @Override
    public boolean expandItemActionView(Menu2 menu, MenuItemImpl menuItemImpl) {
        return false;
    }

    /**
     * Subclasses may keep a child by returning false, which makes updateMenuView step past it.
     */
    public boolean removeItemAt(ViewGroup viewGroup, int index) {
        viewGroup.removeViewAt(index);
        return true;
    }

    public MenuPresenter2.Callback getCallback() {
        return this.callback;
    }

    public View getItemView(MenuItemImpl item, View view, ViewGroup parent) {
        MenuView.ItemView itemView;
        if (view instanceof  MenuView.ItemView) {
            itemView = (MenuView.ItemView)view;
        } else {
            itemView = this.createItemView(parent);
        }
        this.bindItemView(item, itemView);
        return (View)itemView;
    }

    public MenuView getMenuView(ViewGroup viewGroup) {
        if (this.menuView == null) {
            // Inflated once without attaching, then initialized and filled at once; later calls
            // return the cached view.
            this.menuView = (MenuView)this.inflater.inflate(this.menuLayoutRes, viewGroup, false);
            this.menuView.initialize(this.menu);
            this.updateMenuView(true);
        }

        return this.menuView;
    }

    public void setId(int id) {
        this.itemId = id;
    }
}

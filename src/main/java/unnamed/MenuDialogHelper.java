package unnamed;

import android.content.DialogInterface;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * Presents a menu as a dialog.
 */
public class MenuDialogHelper implements DialogInterface.OnKeyListener,
        DialogInterface.OnClickListener, DialogInterface.OnDismissListener, MenuPresenter.Callback {

    public Menu2 menu;
    public MenuPresenter.Callback callback;
    public AppAlertDialog dialog;
    public MenuAdapter adapter;

    public MenuDialogHelper(Menu2 menu) {
        this.menu = menu;
    }

    /**
     * Shows menu as dialog.
     *
     * @param windowToken The optional parent window token.
     */
    public void showDialog(IBinder windowToken) {
        Menu2 menu = this.menu;
        final AppAlertDialog.Builder builder = new AppAlertDialog.Builder(menu.getContext());

        adapter = new MenuAdapter(builder.getContext(), MenuLayouts.listMenuItemLayout);
        adapter.setCallback(this);
        this.menu.setMenuAdapter(adapter);

        builder.setAdapter(adapter.getListAdapter(),
                this);

        View headerView = menu.getHeaderView();

        if (headerView != null) {
            // Receive custom header view.
            builder.setCustomView(headerView);
        } else {
            // Otherwise use headers title and icon.
            builder.setIcon(menu.getHeaderIcon());
            builder.setTitle(menu.getHeaderTitle());
        }

        // Set the key listener.
        builder.setOnKeyListener(this);

        // Show dialog.
        dialog = builder.create();
        dialog.setOnDismissListener(this);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        if (windowToken != null) {
            lp.token = windowToken;
        }
        lp.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;

        dialog.show();
    }


    /**
     * Implementation of the {@link MenuPresenter.Callback}. Dismisses the dialog
     * when all menus close or this menu closes, then notifies the callback.
     */
    @Override
    public void onMenuClosed(Menu2 menu, boolean allMenusAreClosing) {
        if (allMenusAreClosing || menu == this.menu) {
            dismissDialog();
        }
        if (callback != null) callback.onMenuClosed(menu, allMenusAreClosing);
    }

    /**
     * Implementation of the {@link MenuPresenter.Callback} callback. Calls
     * the next dispatch callback when a sub menu was opened.
     */
    @Override
    public boolean onOpenSubMenu(Menu2 subMenu) {
        if (callback != null) {
            return callback.onOpenSubMenu(subMenu);
        }
        return false;
    }

    /**
     * The click listener of the context menu. Used to resolve
     * a click on a menu item.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        menu.performItemAction((MenuItemImpl) adapter.getListAdapter().getItem(which), 0);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        adapter.onMenuDismissed(menu, true);
    }

    /**
     * Dismisses the dialog if one was being shown.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The dialog key listener. Used to close the menu when MENU or BACK
     * is released.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                final Window w = this.dialog.getWindow();
                if (w != null) {
                    final View decor = w.getDecorView();
                    if (decor != null) {
                        final KeyEvent.DispatcherState ds = decor.getKeyDispatcherState();
                        if (ds != null) {
                            ds.startTracking(event, this);
                            return true;
                        }
                    }
                }
            } else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                final Window w = this.dialog.getWindow();
                if (w != null) {
                    final View decor = w.getDecorView();
                    if (decor != null) {
                        final KeyEvent.DispatcherState ds = decor.getKeyDispatcherState();
                        if (ds != null && ds.isTracking(event)) {
                            menu.close(true /* all menus */);
                            dialog.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        // Menu shortcut matching
        return menu.performShortcut(keyCode, event, 0);
    }
}

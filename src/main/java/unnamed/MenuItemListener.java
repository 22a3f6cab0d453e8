/*
 * Callbacks for editing or deleting a menu entry, given with the menu item that was chosen.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemListener {

    void onEditItem(Menu2 menuModel, MenuItem item);

    void onDeleteItem(Menu2 menuModel, MenuItem item);
}

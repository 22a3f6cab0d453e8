/*
 * Adapts a SubMenuImpl to Android's SubMenu interface. The constructor gives the same object to
 * the superclass and keeps a typed reference here. Each header and icon setter forwards to that
 * object and returns this wrapper, so chained calls stay on the wrapper.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class SubMenuWrapper extends MenuItemWrapper implements SubMenu {
    public final SubMenuImpl wrapped;

    public SubMenuWrapper(Context context, SubMenuImpl wrapped) {
        super(context, wrapped);
        this.wrapped = wrapped;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        wrapped.setHeaderTitle(titleRes);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        wrapped.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        wrapped.setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        wrapped.setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        wrapped.setHeaderView(view);
        return this;
    }

    @Override
    public void clearHeader() {
        wrapped.clearHeader();
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        wrapped.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable iconDrawable) {
        wrapped.setIcon(iconDrawable);
        return this;
    }

    @Override
    public MenuItem getItem() {
        // The inner item goes through the inherited wrapMenuItem, so callers get a wrapped item
        // rather than the raw inner one.
        return wrapMenuItem(wrapped.getItem());
    }
}

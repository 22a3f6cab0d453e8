package unnamed;

import androidx.core.view.ViewCompat;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Presents a menu as a small, simple popup anchored to another view.
 */
public class MenuPopupHelper {
    public final Context context;
    public final Menu2 menu;
    public final boolean overflowOnly;
    public final int defStyleAttr;
    public final int defStyleRes;
    /**
     * Gravity is applied only when a popup is created, in createPopup.
     */
    public int gravity = Gravity.START;
    /**
     * Runs onPopupDismissed, which clears popup before the client listener runs, so the next
     * getPopup builds a fresh one.
     */
    public final PopupWindow.OnDismissListener internalDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            onPopupDismissed();
        }
    };
    public View anchorView;
    public BaseMenuPopup popup;
    public PopupWindow.OnDismissListener dismissListener;
    public MenuPresenter2.Callback callback;
    public boolean forceShowIcon;

    /**
     * Creates a new instance for the given {@link Menu2}, with a default style resource of 0.
     */
    public MenuPopupHelper(Context context, Menu2 menu, View anchorView,
                           boolean overflowOnly, int popupStyleAttr) {
        this(context, menu, anchorView, overflowOnly, popupStyleAttr, 0);
    }

    /**
     * Creates a new instance for the given {@link Menu2}.
     */
    public MenuPopupHelper(Context context, Menu2 menu, View anchorView,
                           boolean overflowOnly, int defStyleAttr, int defStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.defStyleAttr = defStyleAttr;
        this.defStyleRes = defStyleRes;
    }

    /**
     * The popup type depends on the display's smaller side. On API 17+ getRealSize includes system
     * decorations. Example: 1080x1920 px compares 1080 with the cascading dimension.
     */
    public final BaseMenuPopup createPopup() {
        final BaseMenuPopup popup;

        final WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Display display = windowManager.getDefaultDisplay();
        final Point displaySize = new Point();
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealSize(displaySize);
        } else {
            display.getSize(displaySize);
        }

        final int smallestWidth = Math.min(displaySize.x, displaySize.y);
        final int minSmallestWidthCascading = context.getResources()
                .getDimensionPixelSize(Dimens.abc_cascading_menus_min_smallest_width);

        final boolean enableCascadingSubmenus = smallestWidth >= minSmallestWidthCascading;
        if (enableCascadingSubmenus) {
            // This type gets no menu in its constructor. Both types receive the menu through
            // onMenuItemChanged below.
            popup = new LargeScreenMenuPopup(context, anchorView, defStyleAttr, defStyleRes,
                    overflowOnly);
        } else {
            popup = new StandardMenuPopup(context, menu, anchorView, defStyleAttr, defStyleRes,
                    overflowOnly);
        }
        // Copies the helper's current state into the new popup. Later setCallback and
        // setForceShowIcon calls reach a live popup; anchor and gravity changes do not.
        popup.onMenuItemChanged(menu);
        popup.setOnDismissListener(internalDismissListener);
        popup.setAnchorView(anchorView);
        popup.setCallback(callback);
        popup.setForceShowIcon(forceShowIcon);

        popup.setGravity(gravity);
        return popup;
    }

    /**
     * Dismiss the presented popup.
     */
    public void dismiss() {
        if (isShowing()) {
           popup.dismiss();
        }
    }

    /**
     * @return The {@link BaseMenuPopup} instance used to present the popup menu.
     */
    public BaseMenuPopup getPopup() {
        // Created lazily, and again after each dismissal, because onPopupDismissed sets popup to
        // null.
        if (popup == null) {
            popup = createPopup();
        }
        return popup;
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    /**
     * Clears popup first, so the listener sees isShowing() as false and can show the menu again.
     */
    public void onPopupDismissed() {
        popup = null;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Sets the popup's anchor view
     *
     * @param anchor Popup anchor view.
     */
    public void setAnchorView(View anchor) {
        anchorView = anchor;
    }

    /**
     * Sets whether icons should be shown as a part of menu items.
     *
     * @param forceShow {@code true} if icons should always be shown, or {@code false} if icons
     *                  should follow the set menu.
     */
    public void setForceShowIcon(boolean forceShow) {
        forceShowIcon = forceShow;
        if (popup != null) {
            popup.setForceShowIcon(forceShow);
        }
    }

    /**
     * Sets the gravity used to align the popup with respect to its anchor.
     *
     * @param gravity horizontal gravity which could be either {@link Gravity#START} or
     *                {@link Gravity#END}
     * @see #setAnchorView(View)
     */
    public void setGravity(int gravity) {
        // Only stored. A popup that already exists keeps its gravity until it is dismissed and
        // recreated.
        this.gravity = gravity;
    }

    /**
     * Set a listener to receive a callback when the popup is dismissed.
     *
     * @param listener Listener that will be notified when the popup is dismissed.
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * Sets the menu presenter callback for the popup menu.
     *
     * @param callback The {@link MenuPresenter2.Callback} to invoke for the popup menu.
     */
    public void setCallback(MenuPresenter2.Callback callback) {
        this.callback = callback;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }

    /**
     * Ensure the popup is showing an anchor, throwing an IllegalStateException if it's not.
     *
     * @throws IllegalStateException if no anchor has been set.
     */
    public void validateAnchor() {
        // tryShow is false only when nothing is showing and anchorView is null.
        if (!tryShow()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }

    /**
     * When useOffsets is true, anchorView is dereferenced, so it must be non-null. Both try
     * methods check this first.
     */
    public final void showAtPosition(int x, int y, boolean useOffsets,
                                boolean isTouchPopup) {
        final BaseMenuPopup popup = getPopup();
        popup.setShowTitle(isTouchPopup);

        if (useOffsets) {
            // Resolves START/END to LEFT/RIGHT using the anchor's layout direction. For RIGHT, x
            // is shifted left by the anchor width: width 200 and x 50 give -150.
            final int hgrav = GravityUtils.getAbsoluteGravity(gravity,
                    ViewCompat.getLayoutDirection(anchorView)) & Gravity.HORIZONTAL_GRAVITY_MASK;

            if (hgrav == Gravity.RIGHT) {
                // Flip coordinates.
                x -= anchorView.getWidth();
            }

            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);

            final float density = context.getResources().getDisplayMetrics().density;
            // The epicenter is a 48dp square centered on (x, y). At density 2.0, halfSize is 48
            // px, giving x-48 to x+48.
            final int halfSize = (int) (48 * density / 2);
            Rect epicentrRect =  new Rect(x - halfSize, y - halfSize, x + halfSize,y + halfSize);
            popup.setEpicenterBounds(epicentrRect);
        }
        popup.show();
    }

    /**
     * Attempts to show the popup.
     *
     * @return {@code true} if the popup was shown or was already showing before this call,
     * {@code false} if no anchor has been set
     */
    public boolean tryShow() {
        if (isShowing()) {
            return true;
        }

        if (anchorView == null) {
            return false;
        }

        // Plain show: no offsets, no title.
        showAtPosition(0, 0, false, false);
        return true;
    }

    /**
     * Attempts to show the popup anchored at the specified offset.
     *
     * @param x The x offset relative to the anchor view's coordinates.
     * @param y The y offset relative to the anchor view's coordinates.
     * @return {@code true} if the popup was shown or was already showing before this call,
     * {@code false} if no anchor has been set
     */
    public boolean tryShowAt(int x, int y) {
        if (isShowing()) {
            return true;
        }

        if (anchorView == null) {
            return false;
        }

        // Touch-anchored show: uses the offsets and shows the title.
        showAtPosition(x, y, true, true);
        return true;
    }
}

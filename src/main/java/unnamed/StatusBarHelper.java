/*
 * Sets the status bar colour of a given window.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar of a window.
 */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    public static void setColor(Window window, int color) {
        // The window must draw the system bar backgrounds for the colour to show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}

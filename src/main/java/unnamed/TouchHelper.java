package unnamed;

import android.view.MotionEvent;

/** Keeps the last touch a list saw: whether a finger is down, and where. */
public final class TouchHelper {
    public static boolean touching;
    public static float lastX;
    public static float lastY;

    private TouchHelper() {
    }

    public static void trackTouch(MotionEvent event) {
        int action = event.getActionMasked();
        touching = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
        lastX = event.getX();
        lastY = event.getY();
    }
}

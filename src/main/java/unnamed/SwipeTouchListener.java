package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards every touch event to a GestureDetector and sorts flings into four directions by their
 * dominant axis. A fling counts only when both its distance and its velocity along that axis
 * exceed 100, in pixels and pixels per second. The onSwipe hooks are meant to be overridden.
 */
public class SwipeTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public SwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new SwipeGestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Consuming the down event makes onTouch return true, so the view keeps receiving the
            // move and up events that a fling needs.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // Ties go to the vertical branch. For example, diffX -150, diffY 40 and velocityX
                // -300 choose the horizontal branch; both values exceed 100 and diffX is negative,
                // so onSwipeLeft runs and the method returns true.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                } else if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                    //On swipe down
                    if (diffY > 0) {
                        onSwipeDown();
                    } else {
                        //On swipe up
                        onSwipeUp();
                    }
                    result = true;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }

    }

    public void onSwipeDown() {

    }

    public void onSwipeLeft() {

    }

    public void onSwipeRight() {

    }

    public void onSwipeUp() {
        throw null;
    }


}

/*
 * Detects a long press that is reported on release rather than while the finger is still down.
 * onTouchEvent records the time and position of ACTION_DOWN. Moving beyond the touch slop on
 * either axis cancels the pending press. On ACTION_UP, the listener is called only if the press is
 * still pending and it lasted at least the system long-press timeout. For example, with a 500 ms
 * timeout, a press down at 1000 ms and up at 1600 ms fires, while a release at 1300 ms does not.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import javax.annotation.Nullable;

/**
 * 手势检测器
 */
public class LongPressDetector {

    public @Nullable OnLongPressListener listener;
    public boolean pressed;

    public long downTime;
    public float downX;
    public float downY;
    public boolean longPressPending;

    public final float touchSlop;


    public LongPressDetector(Context context) {
        // The touch slop comes from the context's scaled ViewConfiguration, so the movement
        // threshold is in pixels for that display.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        reset();
    }

    public static LongPressDetector create(Context context){
        return new LongPressDetector(context);
    };

    /**
     * reset clears the listener as well as the press state. A detector is therefore created with
     * no listener until setListener is called.
     */
    public void reset(){
        listener = null;
        clearState();
    }

    public boolean isPressed(){
        return pressed;
    }

    public boolean onTouchEvent(MotionEvent event){

        // getAction is compared without masking. Secondary-pointer actions carry pointer bits, so
        // they match no case and fall to default unchanged.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                longPressPending = true;
                downTime = event.getEventTime();
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                pressed = false;
                // The slop test is per axis, not on the diagonal distance. Each of x and y must
                // stay within touchSlop for the press to remain pending.
                if (Math.abs(event.getX() - downX) > touchSlop
                        || Math.abs(event.getY() - downY) > touchSlop) {
                    longPressPending = false;
                }
                // 未移动且在长按超时后抬起时回调
                if(longPressPending
                        && (event.getEventTime() - downTime) >= ViewConfiguration.getLongPressTimeout()){
                    if(listener != null){
                        listener.onLongPress();
                    }
                }
                longPressPending = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop
                        || Math.abs(event.getY() - downY) > touchSlop) {
                    longPressPending = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                pressed = false;
                longPressPending = false;
                break;
            default:
                break;
        }
        // true is returned for every event, including ignored ones, so a caller forwarding this
        // result consumes the whole gesture.
        return true;
    }

    public void clearState(){
        pressed = false;
        longPressPending = false;
    }

    public void setListener(OnLongPressListener listener) {
        this.listener = listener;
    }

    public interface OnLongPressListener {
        /**
         * The boolean returned by onLongPress is not read by onTouchEvent.
         */
        boolean onLongPress();
    }
}

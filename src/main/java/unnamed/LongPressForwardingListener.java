/*
 * Watches touches on a source view and, after a long press or a drag out of the view, forwards the
 * rest of the gesture to a popup's MenuListView. On ACTION_DOWN, handleTouchTracking posts two
 * delayed runnables. One stops the parent from intercepting once the tap timeout passes; the other
 * runs onLongPressForward after a shortened long-press timeout. Subclasses supply the popup and
 * decide, in onForwardingStarted, whether forwarding may begin. Once forwarding is set, onTouch
 * sends each event to the popup's list, in the list's coordinates, until the list stops handling
 * events or the gesture ends.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public abstract class LongPressForwardingListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    public final float touchSlop;
    public final View mView;
    /**
     * Scratch array filled by getLocationOnScreen in both offset methods; each call overwrites
     * what the previous call stored.
     */
    public final int[] locationBuffer = new int[2];
    public final int tapTimeout;
    public final int longPressTimeout;
    public boolean forwarding;
    /**
     * Id of the pointer that went down. Moves are measured with this pointer, and forwarded events
     * name it.
     */
    public int activePointerId;
    public Runnable disallowInterceptRunnable;
    public Runnable longPressRunnable;

    public LongPressForwardingListener(View view) {
        mView = view;

        view.setLongClickable(true);
        // Registering for attach-state changes lets a detach reset the forwarding state.
        view.addOnAttachStateChangeListener(this);

        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();
        // Midpoint of the tap and long-press timeouts. For example, with a 100 ms tap timeout and
        // a 500 ms long-press timeout, the long press fires after 300 ms.
        longPressTimeout = (tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    /**
     * x and y are local to v, so the bounds run from 0 to the width and height, widened by slop on
     * every side. With width 100 and slop 8, x from -8 up to but not including 108 counts as
     * inside.
     */
    public static boolean isInsideView(View v, float x, float y, float slop) {
        final float ex = -slop;
        final float ey = -slop;
        return x >= ex
                && y >= ey
                && x < ((v.getRight() - v.getLeft()) + slop)
                && y < ((v.getBottom() - v.getTop()) + slop);
    }

    public final void cancelPendingRunnables() {
        if (longPressRunnable != null) {
            mView.removeCallbacks(longPressRunnable);
        }

        if (disallowInterceptRunnable != null) {
            mView.removeCallbacks(disallowInterceptRunnable);
        }
    }

    /**
     * Dismisses the popup only if it is showing, but returns true whether or not anything was
     * dismissed.
     */
    public boolean dismissPopup() {
        final MenuPopup popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    public void onLongPressForward() {
        // Runs from LongPressRunnable. Both pending runnables are removed first, and the parent is
        // then blocked from intercepting directly instead of through the delayed runnable.
        cancelPendingRunnables();

        final View view = mView;
        if (!view.isEnabled() || view.isLongClickable()) {
            // Ignore long-press if the view is disabled or has its own
            // handler.
            return;
        }

        if (!onForwardingStarted()) {
            return;
        }

        // Don't let the parent intercept our events.
        view.getParent().requestDisallowInterceptTouchEvent(true);

        // Make sure we cancel any ongoing source event stream.
        final long now = SystemClock.uptimeMillis();
        // A synthetic ACTION_CANCEL makes the source view end its own press handling before events
        // start going to the popup.
        final MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        view.onTouchEvent(e);
        e.recycle();

        // From here on, onTouch routes events through forwardEventToPopup.
        forwarding = true;
    }

    public abstract boolean onForwardingStarted();

    /**
     * Forwards a touch event to the showing popup's list view.
     */
    public final boolean forwardEventToPopup(MotionEvent e) {
        final View view = mView;
        final MenuPopup popup = getPopup();
        if (popup == null || !popup.isShowing()) {
            return false;
        }

        // The cast requires the popup's list view to be a MenuListView; any other type throws
        // ClassCastException.
        MenuListView dst = (MenuListView) popup.getListView();
        if (dst == null || !dst.isShown()) {
            return false;
        }

        // Convert event to destination-local coordinates.
        final MotionEvent eventCopy = MotionEvent.obtainNoHistory(e);
        // Only the copy is shifted: first from source coordinates to screen coordinates, then into
        // the list's coordinates. For example, with the source at screen (10,200) and the list at
        // (10,260), a touch at (5,70) becomes (15,270) and then (5,10).
        final boolean isOffsetView = this.offsetEventToView(view, eventCopy);
        final boolean isOffsetDst = this.offsetEventFromView(dst, eventCopy);

        // Forward converted event to destination view, then recycle it.
        final boolean handled = dst.forwardTouchEvent(eventCopy, activePointerId);
        eventCopy.recycle();

        // Always cancel forwarding when the touch stream ends.
        final int action = e.getActionMasked();
        // The result stays true only while the list handles the event and the event is not UP or
        // CANCEL; false makes onTouch stop forwarding.
        final boolean keepForwarding = action != MotionEvent.ACTION_UP
                && action != MotionEvent.ACTION_CANCEL;

        return handled && keepForwarding;
    }

    public abstract MenuPopup getPopup();

    /**
     * Tracks touches on the source view; returns {@code true} once the pointer leaves it.
     */
    public final boolean handleTouchTracking(MotionEvent e) {
        boolean handled = false;
        final View view = mView;
        if (!view.isEnabled()) {
            return false;
        }

        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = e.getPointerId(0);
                // Each runnable is created once, on the first touch, and reused for later
                // gestures.
                if (disallowInterceptRunnable == null) {
                    disallowInterceptRunnable = new DisallowInterceptRunnable();
                }
                // The parent is blocked from intercepting after the tap timeout, and the
                // long-press forward is tried after longPressTimeout.
                view.postDelayed(disallowInterceptRunnable, tapTimeout);
                if (longPressRunnable == null) {
                    longPressRunnable = new LongPressRunnable();
                }
                view.postDelayed(longPressRunnable, longPressTimeout);
                break;
            case MotionEvent.ACTION_MOVE:
                // findPointerIndex returns -1 when the tracked pointer is absent from this event,
                // so such moves are ignored.
                final int activePointerIndex = e.findPointerIndex(activePointerId);
                if (activePointerIndex >= 0
                        && !isInsideView(view, e.getX(activePointerIndex), e.getY(activePointerIndex),
                        touchSlop)) {
                    // Leaving the view plus slop cancels both pending runnables, blocks parent
                    // interception at once, and returns true so onTouch can start forwarding.
                    cancelPendingRunnables();
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    handled = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Lifting or cancelling before either delay elapses removes both runnables, so
                // neither one runs.
                cancelPendingRunnables();
                break;
        }

        return handled;
    }

    /**
     * Offsets {@code e} from the coordinate system of {@code view} to screen coordinates.
     *
     * @param view  view to use for offsetting
     * @param e event to offset
     * @return always {@code true}
     */
    public final boolean offsetEventToView(View view, MotionEvent e) {
        final int[] location = locationBuffer;
        view.getLocationOnScreen(location);
        e.offsetLocation(location[0], location[1]);
        return true;
    }

    /**
     * Offsets {@code e} from screen coordinates into the coordinate system of {@code view}.
     *
     * @param view  view to use for offsetting
     * @param e event to offset
     * @return always {@code true}
     */
    public final boolean offsetEventFromView(View view, MotionEvent e) {
        final int[] location = locationBuffer;
        view.getLocationOnScreen(location);
        e.offsetLocation(-location[0], -location[1]);
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The local copy keeps the state from before this event, so the event that ends forwarding
        // is still reported as consumed.
        boolean forwarding = this.forwarding;
        boolean handled;
        if (forwarding) {
            // If the popup's list does not take the event, dismissPopup hides the popup and
            // returns true, which makes handled false and ends forwarding.
            handled = forwardEventToPopup(event) || !dismissPopup();
        } else {
            // A drag starts forwarding only when tracking reports that the pointer left the view
            // and the subclass agrees; the source view then gets a synthetic cancel.
            handled = handleTouchTracking(event) && onForwardingStarted();
            if (handled) {
                // Make sure we cancel any ongoing source event stream.
                final long now = SystemClock.uptimeMillis();
                final MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0,
                        0);
                mView.onTouchEvent(e);
                e.recycle();
            }
        }
        this.forwarding = handled;
        return handled || forwarding;
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Detaching clears forwarding and the pointer id, and removes the pending
        // disallow-intercept runnable.
        forwarding = false;
        activePointerId = MotionEvent.INVALID_POINTER_ID;
        if (disallowInterceptRunnable != null) {
            mView.removeCallbacks(disallowInterceptRunnable);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    public class DisallowInterceptRunnable implements Runnable {
        @Override
        public void run() {
            // The parent is checked for null because it can change between posting this runnable
            // and running it.
            final ViewParent parent = mView.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    public class LongPressRunnable implements Runnable {
        @Override
        public void run() {
            onLongPressForward();
        }
    }
}

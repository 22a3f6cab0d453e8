/*
 * The ScrollView's own touch handling is expected to call the two touch methods.
 * onInterceptTouchEvent decides when to take over a drag, and onTouchEvent turns the drag into an
 * offset. Both share startY, pulling, direction and offset, so a pull can begin in either one.
 * When a pull begins, startY moves to that point, so the offset counts from where the pull started
 * rather than from where the finger went down. Every state change is passed to the listener with
 * the current direction and offset.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * Pull-to-refresh over a ScrollView: a drag past the top (or past the bottom) is taken as a pull.
 * The listener hears PULL_TO_REFRESH when a pull begins, OVERSCROLLING with how far it has gone
 * (0 to 100, where 100 is a full pull of a quarter of the view's height), then REFRESHING when a
 * full pull is let go, or RESET when a shorter one is.
 */
public class PullController {
    public enum State {
        RESET,
        PULL_TO_REFRESH,
        OVERSCROLLING,
        REFRESHING
    }

    public enum Direction {
        PULL_FROM_START,
        PULL_FROM_END
    }

    public interface StateListener {
        void onStateChanged(State state, Direction direction, float offset);
    }

    private final ScrollView scrollView;
    /**
     * A move of up to this many pixels never starts a pull.
     */
    private final int touchSlop;
    private StateListener stateListener;
    private State state = State.RESET;
    private Direction direction = Direction.PULL_FROM_START;
    /**
     * Set by startPull. Cleared by up or cancel in onTouchEvent, and by a new down in
     * onInterceptTouchEvent.
     */
    private boolean pulling;
    private float startY;
    private float offset;

    public PullController(ScrollView scrollView) {
        this.scrollView = scrollView;
        touchSlop = ViewConfiguration.get(scrollView.getContext()).getScaledTouchSlop();
    }

    public void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                // Each new touch starts with no pull, so a pull cannot carry over from the
                // previous gesture.
                pulling = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - startY;
                // A drag down counts only at the top, and a drag up only at the bottom. Any other
                // drag is left to the ScrollView to scroll.
                if (Math.abs(dy) > touchSlop && (dy > 0 ? atTop() : atBottom())) {
                    startPull(dy > 0 ? Direction.PULL_FROM_START : Direction.PULL_FROM_END, event.getY());
                }
                // Returning true hands the rest of the gesture to onTouchEvent.
                return pulling;
            default:
                return pulling;
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                // Returning true on down keeps the following moves of this gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - startY;
                if (!pulling) {
                    if (Math.abs(dy) <= touchSlop || !(dy > 0 ? atTop() : atBottom())) {
                        return false;
                    }
                    startPull(dy > 0 ? Direction.PULL_FROM_START : Direction.PULL_FROM_END, event.getY());
                    // startY has just been moved to this point, so the first offset is 0.
                    dy = 0;
                }
                // distance is positive in the direction of the pull. Moving back past the start
                // makes it negative, and it is then clamped to 0.
                float distance = direction == Direction.PULL_FROM_START ? dy : -dy;
                // A full pull is a quarter of the view's height. For example, an 800 px view gives
                // 200, so a 150 px drag gives an offset of 75 and a 250 px drag is capped at 100.
                // The minimum of 1 avoids dividing by zero while the height is still 0.
                float full = Math.max(1, scrollView.getHeight() / 4f);
                offset = Math.max(0, Math.min(100, distance * 100 / full));
                // OVERSCROLLING is reported on every move, even when the offset has not changed.
                setState(State.OVERSCROLLING);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A gesture that never became a pull is left to others.
                if (!pulling) {
                    return false;
                }
                pulling = false;
                // Only a pull that reached the cap, meaning a distance of at least a full pull,
                // starts a refresh.
                setState(offset >= 100 ? State.REFRESHING : State.RESET);
                return true;
            default:
                return pulling;
        }
    }

    private void startPull(Direction direction, float y) {
        pulling = true;
        this.direction = direction;
        startY = y;
        offset = 0;
        setState(State.PULL_TO_REFRESH);
    }

    private boolean atTop() {
        return scrollView.getScrollY() <= 0;
    }

    /**
     * With no child, the view counts as at the bottom. Otherwise the bottom is at the child's
     * height minus the view's: a 2000 px child in an 800 px view is at the bottom from a scrollY
     * of 1200. A child shorter than the view makes this always true.
     */
    private boolean atBottom() {
        return scrollView.getChildCount() == 0
                || scrollView.getScrollY() >= scrollView.getChildAt(0).getHeight() - scrollView.getHeight();
    }

    private void setState(State newState) {
        state = newState;
        if (stateListener != null) {
            stateListener.onStateChanged(state, direction, offset);
        }
    }
}

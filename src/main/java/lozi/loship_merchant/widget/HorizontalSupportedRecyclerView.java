/*
 * A RecyclerView that declines to intercept a drag whose main direction its layout manager cannot
 * scroll, leaving that gesture to child views. The touch-down position is stored on ACTION_DOWN
 * and compared with each ACTION_MOVE. A scroll listener keeps a flag that tells whether the list
 * is still moving.
 */
package lozi.loship_merchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSupportedRecyclerView extends RecyclerView {
    public float touchDownX = 0;
    public float touchDownY = 0;
    public boolean scrolling = false;

    public HorizontalSupportedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        addScrollListener();
    }

    public final void addScrollListener() {
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                // The flag is true while dragging or settling and false only when the list is
                // idle.
                scrolling = newState != SCROLL_STATE_IDLE;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return super.onInterceptTouchEvent(e);
        }

        int action = e.getActionMasked();
        boolean scrolledToSupportedDirection = true;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = e.getX();
                touchDownY = e.getY();
                // A touch that lands while the list is still moving is passed to the superclass as
                // an ACTION_UP copy, and that result is returned; the copy is recycled after use.
                if (scrolling) {
                    MotionEvent event = MotionEvent.obtain(e);
                    event.setAction(MotionEvent.ACTION_UP);
                    boolean intercepted = super.onInterceptTouchEvent(event);
                    event.recycle();
                    return intercepted;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - touchDownX;
                float dy = e.getY() - touchDownY;
                float absDx = Math.abs(dx);
                float absDy = Math.abs(dy);

                // Ties count as horizontal. For example, dx 30 and dy 10 on a layout manager that
                // scrolls only vertically gives false below, so the list does not take the touch.
                if (absDx < absDy) {
                    scrolledToSupportedDirection = layoutManager.canScrollVertically();
                } else {
                    scrolledToSupportedDirection = layoutManager.canScrollHorizontally();
                }
        }

        if (!scrolledToSupportedDirection) {
            return false;
        }

        return super.onInterceptTouchEvent(e);
    }
}

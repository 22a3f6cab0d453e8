/*
 * A ScrollView that reports touch and scroll events to a single listener. Touches are reported on
 * down and on up or cancel, then handled normally. Each scroll change reports the new top offset,
 * a bottom hit when one applies, and a direction with a distance. A null listener turns all
 * reporting off.
 */
package com.example.android.scrolltricks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    public interface ScrollListener {
        enum ScrollDirection {
            UP,
            DOWN,
            LEFT,
            RIGHT,
            UNKNOW;
        }


        void onScrolled(ScrollDirection direction, int distance, boolean atEdge);

        void onScrollPosition(int scrollTop);

        void onScrollBottom();

        void onTouchDown();

        void onTouchReleased();
    }

    public ScrollListener listener;

    public ObservableScrollView(Context context, AttributeSet attr) {
        super(context, attr);

    }

    @Override
    public int computeVerticalScrollRange() {

        return super.computeVerticalScrollRange();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.listener != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    this.listener.onTouchDown();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    this.listener.onTouchReleased();
                    break;
            }
        }
        // The listener only observes, so scrolling behaves as in a plain ScrollView.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldL, int oldT) {
        super.onScrollChanged(l, t, oldL, oldT);
        int deltaY;
        if (this.listener != null) {
            this.listener.onScrollPosition(t);

            View rawView = getChildAt(0);
            // The bottom counts as reached once t is at least the content height minus the view
            // height. For example, content 2000 and view 800 report from t 1200 on, and do so on
            // every change at or past it.
            if (rawView != null && t >= rawView.getHeight() - (this.getHeight())) {
                this.listener.onScrollBottom();
            }

            // Horizontal movement takes precedence over vertical when deciding the direction
            ScrollListener.ScrollDirection direction = ScrollListener.ScrollDirection.UNKNOW;
            boolean atEdge = false;
            // deltaY holds the horizontal change here; the vertical change is used only when this
            // is zero. E.g. t going from 40 to 25 gives UP with distance 15, and a t of 0 or less
            // sets atEdge. With no change either way the listener gets UNKNOW, 0 and false.
            deltaY = l - oldL;
            if (deltaY != 0) {
                direction = deltaY < 0 ? ScrollListener.ScrollDirection.LEFT : ScrollListener.ScrollDirection.RIGHT;
                if (l <= 0) {
                    atEdge = true;
                }
            } else {
                deltaY = t - oldT;
                if (deltaY != 0) {
                    direction = deltaY < 0 ? ScrollListener.ScrollDirection.UP : ScrollListener.ScrollDirection.DOWN;
                    if (t <= 0) {
                        atEdge = true;
                    }
                }
            }

            this.listener.onScrolled(direction, Math.abs(deltaY), atEdge);
        }
    }

    /**
     * Keeps one listener; a later call replaces the earlier one.
     */
    public void setCallbacks(ScrollListener listener) {
        this.listener = listener;
    }
}

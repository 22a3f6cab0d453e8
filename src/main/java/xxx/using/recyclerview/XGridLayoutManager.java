/*
 * Reports vertical scrolls that hit an edge to a listener, on top of GridLayoutManager's normal
 * scrolling. After each vertical scroll it compares the requested distance with the distance the
 * superclass actually moved, and the leftover's sign picks the end or start callback. The listener
 * lives in a public field that every scroll reads once, and while it is null scrolling behaves
 * exactly as in GridLayoutManager.
 */
package xxx.using.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.OverScrollListener;

/**
 * Reports to an {@link OverScrollListener} when a scroll in {@link #scrollVerticallyBy} could not be fully consumed.
 */

public class XGridLayoutManager extends GridLayoutManager {

    public OverScrollListener overScrollListener;

    public void setOverScrollListener (final OverScrollListener listener) {
        overScrollListener = listener;
    }

    public XGridLayoutManager (final Context context, final int spanCount,
                               final int orientation, final boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public XGridLayoutManager (final Context context, final AttributeSet attrs,
                               final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int scrollVerticallyBy (final int dy, final RecyclerView.Recycler recycler, final RecyclerView.State state) {
          // The superclass returns the distance it really scrolled, which is smaller in size than
          // dy when the content runs out at an edge.
          final int offset = super.scrollVerticallyBy(dy, recycler, state);

          final OverScrollListener listener = overScrollListener;
          if (listener != null) {
              // Example: dy 30, offset 12 gives 18, so onOverScrollEnd; dy -30, offset -12 gives
              // -18, so onOverScrollStart; equal values call neither.
              final int overDropOff = dy - offset;
              if (overDropOff > 0) {
                  listener.onOverScrollEnd();
              }
              else if (overDropOff < 0) {
                  listener.onOverScrollStart();
              }
          }
          // Returns the consumed amount unchanged, so the listener only observes and never alters
          // how far the view moves.
          return offset;
    }
}

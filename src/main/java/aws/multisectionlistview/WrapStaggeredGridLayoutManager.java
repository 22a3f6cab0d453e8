/*
 * A StaggeredGridLayoutManager with two changes: smooth scrolling can use a fixed-direction
 * scroller whose speed comes from a public field, and layout passes catch index-out-of-range
 * exceptions and log them. Callers set customScrollEnabled and scrollSpeed before calling
 * smoothScrollToPosition. verticalDirection is static, so every instance shares it.
 */
package aws.multisectionlistview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class WrapStaggeredGridLayoutManager extends StaggeredGridLayoutManager
{
    /**
     * Y of the scroll vector handed to the scroller for every target, so the direction is fixed
     * rather than computed from where the target lies.
     */
    public static int verticalDirection = 1;
    public boolean customScrollEnabled = false;
    public float scrollSpeed;

    public WrapStaggeredGridLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (customScrollEnabled) {
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext())
            {
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return new PointF(0.0f, (float) verticalDirection);
                }

                @Override
                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // LinearSmoothScroller reads this as milliseconds per pixel, so larger values
                    // scroll slower.
                    return scrollSpeed;
                }
            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        } else {
            super.smoothScrollToPosition(recyclerView, state, position);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An IndexOutOfBoundsException thrown during layout is logged and dropped, leaving that
        // pass unfinished instead of propagating.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("probe", "meet a IOOBE in RecyclerView");
        }
    }
}

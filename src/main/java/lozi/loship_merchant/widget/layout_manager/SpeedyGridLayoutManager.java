package lozi.loship_merchant.widget.layout_manager;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid layout manager whose smooth scrolls run at a fixed, quicker pace (a news ticker steps
 * one item at a time with it).
 */
public class SpeedyGridLayoutManager extends GridLayoutManager {
    /** Milliseconds to scroll one inch. */
    private final float millisecondsPerInch;

    public SpeedyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        this(context, spanCount, orientation, reverseLayout, 40);
    }

    public SpeedyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout, int millisecondsPerInch) {
        super(context, spanCount, orientation, reverseLayout);
        this.millisecondsPerInch = millisecondsPerInch;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return millisecondsPerInch / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}

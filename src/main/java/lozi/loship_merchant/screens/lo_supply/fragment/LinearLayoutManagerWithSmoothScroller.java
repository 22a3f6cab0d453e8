/*
 * A LinearLayoutManager whose smoothScrollToPosition uses an inner scroller that lines the target
 * item up with the start edge of the list. The scroller asks its enclosing manager instance for
 * the scroll direction, so it has to run on that manager.
 */
package lozi.loship_merchant.screens.lo_supply.fragment;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
            int position) {
        // A fresh scroller is built for every call and given the RecyclerView's context.
        PositionSmoothScroller positionSmoothScroller = new PositionSmoothScroller(recyclerView.getContext());
        positionSmoothScroller.setTargetPosition(position);
        startSmoothScroll(positionSmoothScroller);
    }

    protected LinearLayoutManagerWithSmoothScroller() {
        super(null);
    }

    public class PositionSmoothScroller extends LinearSmoothScroller {

        public PositionSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the outer manager, which gives the direction along the layout axis
            // toward the target position.
            return LinearLayoutManagerWithSmoothScroller.this
                    .computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int getVerticalSnapPreference() {
            // -1 is LinearSmoothScroller.SNAP_TO_START, so the target's top edge ends up at the
            // list's top whichever way the list scrolls.
            return -1;
        }
    }
}

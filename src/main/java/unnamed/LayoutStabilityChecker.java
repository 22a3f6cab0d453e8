package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Checks whether the children of a {@link LinearLayoutManager} are laid out next to each other
 * and whether any of them is running a layout transition.
 */
public final class LayoutStabilityChecker {
    /**
     * Shared fallback for children without margin params, so they read as having zero margins. It
     * must not be mutated.
     */
    public static final ViewGroup.MarginLayoutParams zeroMargins = new ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT);
    static {
        zeroMargins.setMargins(0, 0, 0, 0);
    }

    public LinearLayoutManager layoutManager;

    public LayoutStabilityChecker(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Recurses through the whole subtree and returns true as soon as any group's transition is
     * changing layout.
     */
    public static boolean isLayoutTransitioning(View view) {
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition lt = viewGroup.getLayoutTransition();
            if (lt != null && lt.isChangingLayout()) {
                return true;
            }

            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (isLayoutTransitioning(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * True when the sorted extents, margins included, meet end to start with no gap or overlap.
     * E.g. [0,100] and [100,200] pass; [0,100] and [110,200] fail.
     */
    public final boolean isContiguous() {
        int count = layoutManager.getChildCount();
        if (count == 0) {
            return true; // an empty container counts as contiguous
        }
        // Orientation picks the edges compared: left/right when horizontal, top/bottom otherwise.
        final boolean horizontal = layoutManager.getOrientation() == RecyclerView.HORIZONTAL;

        final int[][] positions = new int[count][2];

        // Extents are collected in child order and sorted below, so the result does not depend on
        // that order.
        for (int i = 0; i < count; ++i) {
            View view = layoutManager.getChildAt(i);
            // A null child aborts the whole check instead of being skipped.
            if (view == null) {
                throw new IllegalStateException(
                        "null view contained in the view hierarchy");
            }
            final ViewGroup.LayoutParams lp = view.getLayoutParams();
            final ViewGroup.MarginLayoutParams mlp = lp instanceof ViewGroup.MarginLayoutParams
                    ? (ViewGroup.MarginLayoutParams) lp : zeroMargins;
            // Compute effective extent for that cell, including its margins.
            positions[i][0] = horizontal
                    ? view.getLeft() - mlp.leftMargin : view.getTop() - mlp.topMargin;
            positions[i][1] = horizontal
                    ? view.getRight() + mlp.rightMargin : view.getBottom() + mlp.bottomMargin;
        }

        // Sort ascending by start coordinate.
        Arrays.sort(positions, new Comparator<int[]>() {
            @Override
            public int compare(int[] o1, int[] o2) {
                return o1[0] - o2[0];
            }
        });
        // Verify that there is no gap, i.e. that end of the current element matches start
        // of the next one.
        boolean contiguous = true;
        for (int i = 1; i < count ; i ++) {
            if (positions[i - 1][1] != positions[i][0]){
                contiguous = false;
                break;
            }
        }
        contiguous = contiguous
                // First pos starts at/before zero
                && (positions[0][0] <= 0)
                // Last pos ends at or beyond the length of the first one.
                && (positions[count-1][1] >= (positions[0][1] - positions[0][0]));
        return contiguous;
    }

    /**
     * @return whether any of the views is subject to any sort of layout transitioning (i.e will reposition itself over time)
     */
    public final boolean hasTransitioningChild() {
        int count = layoutManager.getChildCount();
        for (int i = 0; i < count; i++) {
            // A null child yields false here, since null is never a ViewGroup.
            if (isLayoutTransitioning(layoutManager.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    // True when a child is transitioning while the children are not contiguous or there is at most one.
    public boolean needsRelayout() {
        return (!isContiguous() || (layoutManager.getChildCount() <= 1)) && hasTransitioningChild();
    }
}

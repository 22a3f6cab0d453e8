/*
 * Adapts a ListView to ScrollHelper: reports whether the list can still move in a direction, never
 * allows overscroll, and scrolls by the vertical delta only.
 */
package unnamed;

import android.widget.ListView;

public class ListViewScroller extends ScrollHelper {
    public final ListView listView;

    public ListViewScroller(ListView listView) {
        super(listView);
        this.listView = listView;
    }

    @Override
    public boolean canScroll(int i) {
        ListView listView = this.listView;
        int count = listView.getCount();
        if (count == 0) {
            return false;
        }
        int childCount = listView.getChildCount();
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int i2 = firstVisiblePosition + childCount;
        // Positive i checks the bottom end: movement is blocked once the last item is shown and
        // its bottom fits. Example: count 10, first visible 6, 4 children, last bottom 800, height
        // 800, gives false. Zero always gives false.
        if (i > 0) {
            if (i2 >= count && listView.getChildAt(childCount - 1).getBottom() <= listView.getHeight()) {
                return false;
            }
        } else if (i >= 0 || (firstVisiblePosition <= 0 && listView.getChildAt(0).getTop() >= 0)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isOverscrollAllowed(int i) {
        return false;
    }

    @Override
    public void scrollListBy(int i, int i2) {
        // only the vertical delta applies to a list
        ListViewUtils.scrollListBy(this.listView, i2);
    }
}

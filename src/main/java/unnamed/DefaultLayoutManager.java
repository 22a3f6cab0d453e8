package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import xxx.using.recyclerview.XGridLayoutManager;

/**
 * The layout a BaseRefreshListFragment's list starts with: one column, vertical. It is an
 * XGridLayoutManager, the type XRecyclerView reads its layout manager as (a fragment sets more
 * columns with setSpanCountAndOrientation).
 */
public class DefaultLayoutManager extends XGridLayoutManager {
    public DefaultLayoutManager() {
        // The grid layout reads no context.
        super(null, 1, RecyclerView.VERTICAL, false);
    }
}

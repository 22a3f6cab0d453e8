/*
 * Forwards list change callbacks to a RecyclerView adapter's range notifications, keeping
 * positions and counts unchanged, so only the affected rows are rebound.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerAdapterUpdater implements ItemChangeCallback {

    public final RecyclerView.Adapter adapter;

    public RecyclerAdapterUpdater(RecyclerView.Adapter adapter) {

        this.adapter = adapter;
    }
    @Override
    public void onInserted(int position, int count) {
        adapter.notifyItemRangeInserted(position, count);
    }
    @Override
    public void onRemoved(int position, int count) {
        adapter.notifyItemRangeRemoved(position, count);
    }
    @Override
    public void onMoved(int from, int to) {
        adapter.notifyItemMoved(from, to);
    }
    @Override
    public void onChanged(int position, int count, Object payload) {
        // The payload is passed through so the adapter can do a partial rebind.
        adapter.notifyItemRangeChanged(position, count, payload);
    }
}

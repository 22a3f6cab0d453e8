package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter an XRecyclerView starts with: it shows the AbstractAdapterItems its source chain
 * hands it (a batch is inserted at its position, a changed range is rebound). A sticky item spans
 * the whole row.
 */
public class SourceAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
    public final ItemCallback callback;
    public final List<AbstractAdapterItem> items = new ArrayList<>();

    public SourceAdapter(ItemCallback callback) {
        this.callback = callback;
    }

    public boolean isFullSpan(int position) {
        return position >= 0 && position < items.size() && items.get(position).isSticky();
    }

    /** A range of rows changed: count rows from position are bound again. */
    public void notifySuccess(int position, int count) {
        notifyItemRangeChanged(position, count);
    }

    /** A batch of rows arrived: they are inserted at position (appended when past the end). */
    public void notifyFailure(int position, List<AbstractAdapterItem> batch) {
        int at = Math.max(0, Math.min(position, items.size()));
        items.addAll(at, batch);
        notifyItemRangeInserted(at, batch.size());
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @Override
    public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (AbstractAdapterItem item : items) {
            if (item.getItemType() == viewType) return item.createViewHolder(parent.getContext());
        }
        throw new IllegalStateException("no item of view type " + viewType);
    }

    @Override
    public void onBindViewHolder(AbstractViewHolder holder, int position) {
        items.get(position).bindViewHolder(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Told of the adapter's items; the XRecyclerView passes one that needs nothing. */
    public interface ItemCallback {
    }
}

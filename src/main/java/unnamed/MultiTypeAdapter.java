/*
 * RecyclerView adapter for mixed item types: each item reports its view type, creates its holder
 * and binds it. The first item registered for a view type serves as that type's holder factory in
 * onCreateViewHolder, while binding always goes to the item at the bound position. For holders
 * carrying a nested RecyclerView, the nested layout state is saved on detach and restored on bind.
 */
package unnamed;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list indexed directly by getItemViewType, onBindViewHolder and onViewRecycled; each
     * mutator below pairs its change with the matching notify call.
     */
    public List<AdapterItem> items = new ArrayList<>();
    /**
     * One item per view type, the first registered; onCreateViewHolder asks it for holders, so any
     * item of that type must work with the holder it produces.
     */
    public Map<Integer, AdapterItem> delegatesByViewType = new HashMap<>();
    /**
     * Layout states of nested RecyclerViews, keyed by holder.getLayoutPosition(), so a rebound holder gets its
     * nested scroll position back.
     */
    public Map<Integer, Parcelable> savedStates = new HashMap<>();

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // A holder without an adapter position, such as one whose item was removed, can't be
        // matched to an item, so the item's recycle hook is skipped.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        items.get(holder.getAdapterPosition()).recycleViewHolder(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof BaseViewHolder) {
            RecyclerView recyclerView = ((BaseViewHolder) holder).recyclerView;
            if (recyclerView != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // State is keyed by the slot's layout position, not by the item, and restored
                    // in onBindViewHolder.
                    savedStates.put(holder.getLayoutPosition(), layoutManager.onSaveInstanceState());
                }
            }
        }
    }

    public final void registerItems(List<AdapterItem> items) {
        // Register any delegates that aren't already in the map
        for (AdapterItem item : items) {
            if (!delegatesByViewType.containsKey(item.getViewType())) {
                delegatesByViewType.put(item.getViewType(), item);
            }
        }
    }

    public final void registerItem(AdapterItem item) {
        // Register any delegates that aren't already in the map
        if (!delegatesByViewType.containsKey(item.getViewType())) {
            delegatesByViewType.put(item.getViewType(), item);
        }
    }

    public void insertItems(int position, List<AdapterItem> itemList) {
        items.addAll(position, itemList);
        registerItems(itemList);
        notifyItemRangeInserted(position, itemList.size());
    }

    public void insertItem(int position, AdapterItem item) {
        items.add(position, item);
        registerItem(item);
        notifyItemInserted(position);
    }

    public void addItem(AdapterItem item) {
        insertItem(items.size(), item);
    }

    public Boolean moveItem(int from, int to) {
        if (from < to) {
            // Moves by adjacent swaps so the items in between shift one place: from 1 to 3 on [A,
            // B, C, D] gives [A, C, D, B]. A negative from counts as 0, and the result is always
            // true.
            for (int i = from >= 0 ? from : 0; i < to; i++) {
                Collections.swap(items, i, i+1);
            }
        } else {
            for (int i = from >= 0 ? from : 0; i > to; i--) {
                Collections.swap(items, i, i-1);
            }
        }

        notifyItemMoved(from >= 0 ? from : 0, to);
        return true;
    }

    public void setItems(List<AdapterItem> items) {
        // The given list object itself becomes the backing list, and the delegate map is rebuilt
        // from it.
        this.items = items;
        delegatesByViewType.clear();
        registerItems(items);
        notifyDataSetChanged();
    }

    public void removeItem(int index) {
        checkPosition(index);
        items.remove(index);
        notifyItemRemoved(index);
    }

    public void removeItems(int startPos, int quantity) {
        if (quantity == 1) {
            removeItem(startPos);
        } else {
            // Several items are removed by copying all but indexes startPos to startPos + quantity
            // - 1, e.g. start 2 and quantity 3 on six items keep 0, 1 and 5.
            List<AdapterItem> newAdapterItem = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                if (i < startPos || i >= (startPos + quantity)) {
                    newAdapterItem.add(items.get(i));
                }
            }
            items = newAdapterItem;
            notifyItemRangeRemoved(startPos, quantity);
        }
    }

    public void clearItems() {
        items = new ArrayList<>();
        delegatesByViewType.clear();
        notifyDataSetChanged();
    }

    public void replaceItem(int position, AdapterItem item) {
        // checkPosition throws IllegalStateException for a position outside 0 to size - 1 before
        // anything changes; the new item is registered in case its view type is new.
        checkPosition(position);
        items.remove(position);
        items.add(position, item);
        registerItem(item);
        notifyItemChanged(position);
    }

    public void checkPosition(int position) {
        if (position < 0 || position >= items.size()) {
            throw new IllegalStateException(
                String.format("Recycler-Adapter: Out off range: pos %s length %s", position, items.size())
            );
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        items.get(position).bindViewHolder(holder);
        if (holder instanceof BaseViewHolder) {
            if (savedStates.containsKey(holder.getLayoutPosition()) && savedStates.get(holder.getLayoutPosition()) != null) {
                ((BaseViewHolder) holder).recyclerView.getLayoutManager().onRestoreInstanceState(savedStates.get(holder.getLayoutPosition()));
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // createOptionalViewHolder, which gets the parent, wins when it returns a holder; it is
        // called a second time to get that holder, and only a null result falls back to
        // createViewHolder.
        if (delegatesByViewType.get(viewType)
                .createOptionalViewHolder(parent.getContext(), parent) == null) {
            return delegatesByViewType.get(viewType)
                    .createViewHolder(parent.getContext());
        } else {
            return delegatesByViewType.get(viewType)
                    .createOptionalViewHolder(parent.getContext(), parent);
        }
    }

}

/*
 * Shows an ordered list of RecyclerItemBinder objects in a RecyclerView. Each binder supplies its
 * view type, creates the view holder for that type and binds itself into a holder. items holds the
 * row order used for counting, typing and binding. itemsByViewType keeps the first binder seen for
 * each view type and uses it to create every holder of that type. Every change to items is
 * followed by the matching notify call, so the RecyclerView learns which positions changed.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiTypeAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<RecyclerItemBinder> items = new ArrayList<>();
    public Map<Integer, RecyclerItemBinder> itemsByViewType = new HashMap<>();

    /**
     * A view type that is already in the map keeps its first binder. A later binder with the same
     * type is only bound and is never used to create holders.
     */
    public final void registerItems(List<RecyclerItemBinder> recyclerItemBinders) {
        boolean check;
        for (RecyclerItemBinder binder: recyclerItemBinders) {
            check = itemsByViewType.containsKey(binder.getItemType());
            if (!check) {
                itemsByViewType.put(binder.getItemType(), binder);
            }
        }
    }

    public final void registerItem(RecyclerItemBinder binder) {
        boolean check;
        check = itemsByViewType.containsKey(binder.getItemType());
        if (!check) {
            itemsByViewType.put(binder.getItemType(), binder);
        }
    }

    /**
     * View types are registered before the notify call, so onCreateViewHolder can find each new
     * type once the RecyclerView reacts. pos may equal items.size(), which appends.
     */
    public void addItems(int pos, List<RecyclerItemBinder> binders) {
        items.addAll(pos, binders);
        registerItems(binders);
        notifyItemRangeInserted(pos, binders.size());
    }

    public void addItem(int pos, RecyclerItemBinder binder) {
        items.add(pos, binder);
        registerItem(binder);
        notifyItemInserted(pos);
    }

    public void appendItem(RecyclerItemBinder binder) {
        addItem(items.size(), binder);
    }

    /**
     * The binder's view type stays in itemsByViewType, so holders of that type can still be
     * created.
     */
    public void removeItem(int pos) {
        checkPosition(pos);
        items.remove(pos);
        notifyItemRemoved(pos);
    }

    /**
     * For length 1 this delegates to removeItem. Otherwise it rebuilds the list without indexes
     * pos through pos+length-1; for example, 6 items with pos 2 and length 3 keep indexes 0, 1 and
     * 5.
     */
    public void removeItemRange(int pos, int length) {
        if (length == 1) {
            removeItem(pos);
        } else {
            List<RecyclerItemBinder> list = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                if (!(i >= pos && i < pos + length)) {
                    list.add(items.get(i));
                }
            }
            // items now refers to a new list object, so code holding the old list no longer sees
            // changes.
            items = list;
            notifyItemRangeRemoved(pos, length);
        }
    }


    /**
     * Swaps the binder at pos and notifies a single change rather than a removal plus an
     * insertion.
     */
    public void replaceItem(int pos, RecyclerItemBinder binder) {
        checkPosition(pos);
        items.remove(pos);
        items.add(pos, binder);
        registerItem(binder);
        notifyItemChanged(pos);
    }

    /**
     * Accepts only 0 to size-1; anything else, including any pos on an empty list, throws
     * IllegalStateException.
     */
    public void checkPosition(int pos){
        if(pos < 0 || pos >= items.size()) {
            throw new IllegalStateException(String.format("Recycler-Adapter: Out off range: pos %s length ", pos, items.size()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        items.get(position).bindViewHolder(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the binder registered for viewType, which is the first one added with that type.
        return itemsByViewType.get(viewType).createViewHolder(parent.getContext());
    }

}

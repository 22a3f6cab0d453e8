package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * A RecyclerView adapter made of sections, one a key (the item class, as a Class or KClass), in
 * the order they were registered. Each row is an AdapterItem that makes and binds its own view
 * holder. Rows added without a key go to a last, unnamed section.
 */
public class ItemAdapter<T> {
    private static final Object NO_SECTION = new Object();

    private final Map<Object, List<AdapterItem>> sections = new LinkedHashMap<>();
    private final List<AdapterItem> rows = new ArrayList<>();
    private final ModelAdapter adapter = new ModelAdapter();

    private static Object keyOf(Object key) {
        return key instanceof KClass ? JvmClassMappingKt.getJavaClass((KClass) key) : key;
    }

    private List<AdapterItem> section(Object key) {
        Object k = keyOf(key);
        List<AdapterItem> list = sections.get(k);
        if (list == null) {
            list = new ArrayList<>();
            sections.put(k, list);
        }
        return list;
    }

    private void changed() {
        rows.clear();
        for (List<AdapterItem> list : sections.values()) {
            rows.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    public ModelAdapter getAdapter() {
        return adapter;
    }

    public ModelAdapter getModelAdapter() {
        return adapter;
    }

    public void register(Object key) {
        section(key);
    }

    public void addSection(Object key) {
        section(key);
    }

    public void setItems(Object key, List<?> items) {
        List<AdapterItem> list = section(key);
        list.clear();
        for (Object item : items) {
            list.add((AdapterItem) item);
        }
        changed();
    }

    public void replaceItems(Object key, List<?> items) {
        setItems(key, items);
    }

    public void setItem(Object key, Object item) {
        List<AdapterItem> list = section(key);
        list.clear();
        list.add((AdapterItem) item);
        changed();
    }

    public void replaceItem(Object key, Object item) {
        setItem(key, item);
    }

    /** Puts the item at index of the section, or appends it when the section is shorter. */
    public void setItem(Object key, int index, Object item) {
        List<AdapterItem> list = section(key);
        if (index < list.size()) {
            list.set(index, (AdapterItem) item);
        } else {
            list.add((AdapterItem) item);
        }
        changed();
    }

    public void updateItem(Object key, int index, Object item) {
        setItem(key, index, item);
    }

    /** The section holds this item alone (its callers fill a section anew on each update). */
    public void addItem(Object key, Object item) {
        setItem(key, item);
    }

    /**
     * Rows all of the section's own kind (a further page) are appended; a set with other rows (a
     * header or spacing around the section's content) fills the section anew.
     */
    public void addItems(Object key, List<?> items) {
        Object k = keyOf(key);
        List<AdapterItem> list = section(key);
        for (Object item : items) {
            if (k instanceof Class && !((Class<?>) k).isInstance(item)) {
                list.clear();
                break;
            }
        }
        for (Object item : items) {
            list.add((AdapterItem) item);
        }
        changed();
    }

    public void add(Object item) {
        appendItem(NO_SECTION, item);
    }

    public void clear() {
        for (List<AdapterItem> list : sections.values()) {
            list.clear();
        }
        changed();
    }

    /** Puts the item at index of the section; an index past the end appends it. */
    public void insertItem(Object key, int index, Object item) {
        List<AdapterItem> list = section(key);
        list.add(Math.min(Math.max(index, 0), list.size()), (AdapterItem) item);
        changed();
    }

    public void insertItem(Object key, Object item) {
        addItem(key, item);
    }

    public void insert(Object key, int index, Object item) {
        insertItem(key, index, item);
    }

    public void insertItemAt(Object key, int index, Object item) {
        insertItem(key, index, item);
    }

    /** Removes the row at index of the section; an index outside it changes nothing. */
    public void removeItem(Object key, int index) {
        List<AdapterItem> list = section(key);
        if (index >= 0 && index < list.size()) {
            list.remove(index);
            changed();
        }
    }

    public void remove(Object key, int index) {
        removeItem(key, index);
    }

    public boolean hasItemAt(Object key, int index) {
        return index >= 0 && index < section(key).size();
    }

    public void replace(Object key, int index, Object item) {
        setItem(key, index, item);
    }

    public void setItemAt(Object key, int index, Object item) {
        setItem(key, index, item);
    }

    public void changeItemAt(Object key, int index, Object item) {
        setItem(key, index, item);
    }

    public void replaceAll(Object key, List<?> items) {
        setItems(key, items);
    }

    public void appendItem(Object key, Object item) {
        section(key).add((AdapterItem) item);
        changed();
    }

    public void post(Object key, Object item) {
        addItem(key, item);
    }

    public ModelAdapter getRecyclerAdapter() {
        return adapter;
    }

    public ModelAdapter createRecyclerAdapter() {
        return adapter;
    }

    /**
     * The flattened position of the section's first row (where its rows would start when it is
     * empty). Throws ItemNotFoundException for a key never registered.
     */
    public int indexOf(Object key) {
        Object k = keyOf(key);
        if (!sections.containsKey(k)) {
            throw new ItemNotFoundException("No section " + k);
        }
        int position = 0;
        for (Map.Entry<Object, List<AdapterItem>> entry : sections.entrySet()) {
            if (entry.getKey().equals(k)) {
                break;
            }
            position += entry.getValue().size();
        }
        return position;
    }

    public boolean hasItems(Object key, int index) {
        return hasItemAt(key, index);
    }

    public boolean containsItem(Object key, int index) {
        return hasItemAt(key, index);
    }

    public void registerType(Object key) {
        register(key);
    }

    public void appendItems(Object key, List<?> items) {
        addItems(key, items);
    }

    public void updateItems(Object key, List<?> items) {
        setItems(key, items);
    }

    public void publish(Object key, Object item) {
        setItem(key, item);
    }

    public void put(Object key, Object item) {
        setItem(key, item);
    }

    public void putItem(Object key, Object item) {
        setItem(key, item);
    }

    public void setItemOfClass(Object key, Object item) {
        setItem(key, item);
    }

    public void replaceItem(Object key, int index, Object item) {
        setItem(key, index, item);
    }

    public void replaceAt(Object key, int index, Object item) {
        setItem(key, index, item);
    }

    public void putAt(Object key, int index, Object item) {
        setItem(key, index, item);
    }

    /** The RecyclerView side: one row a flattened item; the view type is the item's. */
    public class ModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public void add(Object item) {
            ItemAdapter.this.add(item);
        }

        /** Removes the row at the flattened position from whichever section holds it. */
        public void removeAt(int position) {
            if (position < 0 || position >= rows.size()) {
                return;
            }
            AdapterItem item = rows.get(position);
            for (List<AdapterItem> list : sections.values()) {
                if (list.remove(item)) {
                    break;
                }
            }
            changed();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).getViewType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            for (AdapterItem item : rows) {
                if (item.getViewType() == viewType) {
                    RecyclerView.ViewHolder holder = item.createOptionalViewHolder(parent.getContext(), parent);
                    return holder != null ? holder : item.createViewHolder(parent.getContext());
                }
            }
            throw new IllegalStateException("No item of view type " + viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            rows.get(position).bindViewHolder(holder);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    /** Binds again the row at index of the section (its item changed in place). */
    public void notifyItemChanged(Object key, int index) {
        List<AdapterItem> list = section(key);
        if (index < list.size()) {
            adapter.notifyItemChanged(rows.indexOf(list.get(index)));
        }
    }

    /** Puts the item in place of the whole section of that key. */
    public void updateItem(Object key, Object item) {
        setItem(key, item);
    }
}

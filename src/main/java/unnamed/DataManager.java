/*
 * Keeps the items of several groups in one flat adapter, storing a start offset and a length for
 * each group in ranges. Group positions are relative: each call adds the group's start to reach
 * the adapter position. After a group's size changes, recalculateOffsets rebuilds every start from
 * the lengths, in list order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataManager<T> {

    public List<T> items = new ArrayList<>();
    public MultiTypeAdapter2 adapter = new MultiTypeAdapter2();
    public Map<T, Range> ranges = new HashMap<>();

    public void addItem(T group){
        items.add(group);
        ranges.put(group, new Range(0, 0));
        recalculateOffsets();
    }

    /**
     * The group must have been added first, or its range lookup is null. Example: with groups A
     * (length 3) and B (length 2), inserting 1 item into B at 2 gives adapter position 5, and B
     * becomes start 3, length 3.
     */
    public void insertItems(T group, int pos, List<RecyclerItemBinder> newItems){
        Range oldRange = ranges.get(group);
        checkRange(oldRange, pos);
        pos += oldRange.getStart(); // get the absolute pos
        ranges.put(group, new Range(oldRange.getStart(), oldRange.getLength()+newItems.size()));
        adapter.addItems(pos, newItems);
        recalculateOffsets();
    }

    public void appendItems(T group, List<RecyclerItemBinder> newItems){
        int pos = ranges.get(group).getLength();
        insertItems(group, pos, newItems);
    }

    public final void recalculateOffsets(){
        int offset = 0;
        for(T group : items){
            int length = ranges.get(group).getLength();
            ranges.put(group, new Range(offset, length));
            offset += length;
        }
    }

    public MultiTypeAdapter2 getAdapter() {
        return adapter;
    }

    public void insertItem(T group, int pos, RecyclerItemBinder item){
        Range range = ranges.get(group);
        checkRange(range, pos);
        pos += range.getStart();
        adapter.replaceItem(pos, item);
    }

    public void replaceItems(T group, List<RecyclerItemBinder> newItems){
        Range oldRange = ranges.get(group);
        if(oldRange.getLength() > 0)
            adapter.removeItemRange(oldRange.getStart(), oldRange.getLength());
        ranges.put(group, new Range(oldRange.getStart(), newItems.size()));
        adapter.addItems(oldRange.getStart(), newItems);
        recalculateOffsets();
    }

    /**
     * A pos equal to the length is allowed, which is the append case.
     */
    public void checkRange(Range range, int pos){
        if(pos < 0 || pos > range.getLength())
            throw new IllegalStateException(String.format("Recycler-DataManager: Out off range: pos %s length %d", pos, range.getLength()));
    }
}

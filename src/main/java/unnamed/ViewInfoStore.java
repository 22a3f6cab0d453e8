package unnamed;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.collection.LongSparseArray;

/**
 * This class saves information about views that are important for RecyclerView animations, e.g.
 * their old/new locations and positions.
 */
public class ViewInfoStore {

    /**
     * View data records for pre-layout and post layout
     */
    public final ArrayMap2<RecyclerView.ViewHolder, InfoRecord> viewInfoMap = new ArrayMap2<>();
    /**
     * Keyed by a caller-supplied long. A put under an existing key replaces the holder stored
     * there.
     */
    public final LongSparseArray<RecyclerView.ViewHolder> offscreenHolders = new LongSparseArray<>();

    public ViewInfoStore() {
    }

    /**
     * Clears the state and all existing tracking data
     */
    public void clear() {
        viewInfoMap.clear();
        offscreenHolders.clear();
    }

    /**
     * Checks whether the given ViewHolder is marked as disappeared
     *
     * @param viewHolder The ViewHolder to query
     * @return True if the ViewHolder's record has flag 1 set, false otherwise
     */
    public boolean isDisappeared(RecyclerView.ViewHolder viewHolder) {
        // Only flag 1 is tested here. Flag 1 is the bit that addAppearing sets and removeAppearing
        // clears.
        InfoRecord record = viewInfoMap.get(viewHolder);
        return record != null && (record.flags & 1) != 0;
    }

    /**
     * Checks whether pre-layout information is recorded for the given ViewHolder.
     *
     * @param viewHolder The ViewHolder to query
     * @return True if the ViewHolder's record has flag 4 set, false otherwise
     */
    public boolean isAppearing(RecyclerView.ViewHolder viewHolder) {
        InfoRecord record = viewInfoMap.get(viewHolder);
        return record != null && (record.flags & 4) != 0;
    }

    /**
     * Removes the given flag from the ViewHolder's record and returns the information stored with it:
     * the pre-layout info for flag 4 ({@link #addPreInfo}) or the post-layout info for flag 8
     * ({@link #addPostInfo}). The record is recycled once neither flag is left.
     *
     * @param holder The ViewHolder to query for data
     * @param flag   The flag of the record to query for
     * @return The animation information record for the ViewHolder, or null if it does not exist
     */
    @Nullable
    public final RecyclerView.ItemAnimator.ItemHolderInfo popInfo(RecyclerView.ViewHolder holder, int flag) {
        // The index is looked up once so the same slot can be removed with removeAt, without a
        // second search.
        int index = viewInfoMap.indexOfKey(holder);
        if (index < 0) return null;
        InfoRecord record = viewInfoMap.valueAt(index);
        if (record == null || (record.flags & flag) == 0) return null;
        // The flag is cleared before the info is returned, so a second pop with the same flag
        // returns null.
        record.flags &= ~flag;
        RecyclerView.ItemAnimator.ItemHolderInfo info;
        if (flag == 4) info = record.preInfo;
        else if (flag == 8) info = record.postInfo;
        else throw new IllegalArgumentException("Must provide flag PRE or POST");

        // Remove it from the map if there is no more data left
        if ((record.flags & 0xc) == 0) {
            // Reached only when neither 4 nor 8 remains. A flag 1 or 2 still set is dropped
            // together with the record.
            viewInfoMap.removeAt(index);
            // After recycle the record may be handed out again, so its fields must not be read
            // past this point.
            InfoRecord.recycle(record);
        }
        // The info was copied to a local before recycle nulled preInfo and postInfo.
        return info;
    }

    /**
     * Removes the ViewHolder from the appearing list.
     *
     * @param viewHolder The ViewHolder to be removed from the appearing list
     */
    public void removeAppearing(RecyclerView.ViewHolder viewHolder) {
        InfoRecord record = viewInfoMap.get(viewHolder);
        if (record == null) return;
        record.flags &= ~1;
    }

    /**
     * Adds the given ViewHolder to the offscreen holders
     *
     * @param key  The key to identify the ViewHolder.
     * @param holder The ViewHolder to add to the list
     */
    public void addDisappearedHolder(long key, RecyclerView.ViewHolder holder) {
        // Any holder already stored under the key is replaced.
        offscreenHolders.put(key , holder);
    }

    public RecyclerView.ViewHolder getDisappearedHolder(long key) {
        return offscreenHolders.get(key);
    }


    /**
     * Adds the ViewHolder to the appearing list
     *
     * @param viewHolder The ViewHolder to be added to the list
     */
    public void addAppearing(RecyclerView.ViewHolder viewHolder) {
        // The record is created on demand. Flags and infos already present are kept.
        InfoRecord record = viewInfoMap.get(viewHolder);
        if (record == null) {
            record = InfoRecord.obtain();
            viewInfoMap.put(viewHolder, record);
        }
        record.flags |= 1;
    }

    public void addDisappearingInfo(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
        InfoRecord record = viewInfoMap.get(viewHolder);
        if (record == null) {
            record = InfoRecord.obtain();
            viewInfoMap.put(viewHolder, record);
        }
        // This writes the same preInfo slot that addPreInfo writes, but under flag 2 rather than
        // 4. popPreInfo therefore returns null here unless flag 4 is also set.
        record.preInfo = info;
        record.flags |= 2;
    }

    public void removeViewHolder(RecyclerView.ViewHolder holder) {
        // The scan stops at the first match from the end. The same holder stored under other keys
        // is left in place.
        for (int i = offscreenHolders.size() - 1; i >= 0; i--) {
            if (holder == offscreenHolders.valueAt(i)) {
                offscreenHolders.removeAt(i);
                break;
            }
        }
        InfoRecord info = viewInfoMap.remove(holder);
        if (info != null) {
            InfoRecord.recycle(info);
        }
    }

    public void process(ProcessCallback callback) {
        // Iterates backwards because removeAt shifts later entries. The map is always empty after
        // the loop.
        for (int index = viewInfoMap.size() - 1; index >= 0; index--) {
            RecyclerView.ViewHolder viewHolder = viewInfoMap.keyAt(index);
            final InfoRecord record = viewInfoMap.removeAt(index);
            // The first matching branch wins. Flags 1 and 2 together mean disappeared, even if 4
            // and 8 are set. 14 (2|4|8) is tested before 12, so flag 2 turns a change into
            // processPersistent. A record with flags 0 or only 2 reaches no callback.
            if ((record.flags & 3) == 3) {
                callback.processDisappeared(viewHolder);
            } else if ((record.flags & 1) != 0) {
                // Flag 1 without preInfo is treated as disappeared, not appeared.
                if (record.preInfo == null) {
                    callback.processDisappeared(viewHolder);
                } else {
                    callback.processAppeared(viewHolder, record.preInfo, record.postInfo);
                }
            } else if ((record.flags & 0xe) == 14) {
                callback.processPersistent(viewHolder, record.preInfo, record.postInfo);
            } else if ((record.flags & 0xc) == 12) {
                // Both pre-layout and post-layout info present.
                callback.processChanged(viewHolder, record.preInfo, record.postInfo);
            } else if ((record.flags & 4) != 0) {
                // Only pre-layout info present.
                callback.processAppeared(viewHolder, record.preInfo, null);
            } else if ((record.flags & 8) != 0) {
                // Only post-layout info present.
                callback.processPersistent(viewHolder, record.preInfo, record.postInfo);
            }
            // Every record is recycled, including those no branch matched. Callbacks get only the
            // infos, never the record.
            InfoRecord.recycle(record);
        }
    }

    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Clears only flag 1. The record and its infos stay in the map.
        removeAppearing(holder);
    }

    public void addPreInfo(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
        InfoRecord record = viewInfoMap.get(viewHolder);
        if (record == null) {
            record = InfoRecord.obtain();
            viewInfoMap.put(viewHolder, record);
        }
        // Overwrites any earlier preInfo, including one stored by addDisappearingInfo.
        record.flags |= 4;
        record.preInfo = info;
    }

    public void addPostInfo(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        InfoRecord record = viewInfoMap.get(viewHolder);
        if (record == null) {
            record = InfoRecord.obtain();
            viewInfoMap.put(viewHolder, record);
        }
        // Overwrites any earlier postInfo for this holder.
        record.postInfo = postInfo;
        record.flags |= 8;
    }

    public void clearPools(){
        // Drops only pooled records. Records still in viewInfoMap are unaffected.
        InfoRecord.clearPool();
    }

    @Nullable
    public RecyclerView.ItemAnimator.ItemHolderInfo popPostInfo(RecyclerView.ViewHolder holder) {
        return popInfo(holder, 8);
    }

    public RecyclerView.ItemAnimator.ItemHolderInfo popPreInfo(RecyclerView.ViewHolder holder) {
        return popInfo(holder, 4);
    }

    /**
     * Used to get the animation information associated with a ViewHolder.
     */
    public interface ProcessCallback {

        void processDisappeared(RecyclerView.ViewHolder viewHolder);

        void processAppeared(RecyclerView.ViewHolder viewHolder,
                             @Nullable RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
                             @Nullable RecyclerView.ItemAnimator.ItemHolderInfo postInfo);

        void processPersistent(RecyclerView.ViewHolder viewHolder,
                               @Nullable RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
                               @Nullable RecyclerView.ItemAnimator.ItemHolderInfo postInfo);

        void processChanged(RecyclerView.ViewHolder viewHolder,
                            @Nullable RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
                            @Nullable RecyclerView.ItemAnimator.ItemHolderInfo postInfo);
    }

    public static class InfoRecord {
        /**
         * Static, so records released by one store can be obtained by another.
         */
        public static Pool<InfoRecord> pool = new SimplePool<>(20);
        // Bit 4 marks pre-layout info, bit 8 marks post-layout info
        public int flags;
        @Nullable
        public RecyclerView.ItemAnimator.ItemHolderInfo preInfo;
        @Nullable
        public RecyclerView.ItemAnimator.ItemHolderInfo postInfo;

        public static InfoRecord obtain() {
            InfoRecord record = pool.acquire();
            // A null from the pool means it is empty, so a fresh record is allocated.
            return (record == null) ? new InfoRecord() : record;
        }

        public static void recycle(InfoRecord record) {
            // Fields are reset before release so a reused record starts with flags 0 and no infos.
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            pool.release(record);
        }

        public static void clearPool() {
            InfoRecord it;
            // Drains the pool by acquiring until null. The acquired records are left for garbage
            // collection.
            do {
                it = pool.acquire();
            } while (null != it);
        }
    }
}

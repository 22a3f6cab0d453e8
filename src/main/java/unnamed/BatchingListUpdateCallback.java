/*
 * Merges consecutive list-change notifications into fewer calls on a wrapped ListUpdateCallback.
 * Each incoming insert, remove or change either widens the single pending event held in the mLast
 * fields, or first flushes that pending event through dispatchLastEvent and then becomes the new
 * pending one. Moves are never merged. The caller must call dispatchLastEvent after the last
 * notification, or the final pending event never reaches the wrapped callback.
 */
package unnamed;

import androidx.recyclerview.widget.ListUpdateCallback;

public class BatchingListUpdateCallback implements ListUpdateCallback {

    /**
     * TYPE_NONE means nothing is pending; the other three tag which wrapped method
     * dispatchLastEvent will call.
     */
    static final int TYPE_NONE = 0;
    static final int TYPE_ADD = 1;
    static final int TYPE_REMOVE = 2;
    static final int TYPE_CHANGE = 3;

    public final ListUpdateCallback mWrapped;

    /**
     * Pending event state; position and count are only meaningful while mLastEventType is not
     * TYPE_NONE.
     */
    public int mLastEventType = TYPE_NONE;
    public int mLastEventPosition = -1;
    public int mLastEventCount = -1;
    public Object mLastEventPayload = null;

    public BatchingListUpdateCallback(ListUpdateCallback callback) {
        this.mWrapped = callback;
    }

    /**
     * 通知从 {@code position} 开始的 {@code count} 个项目已使用有效载荷 {@code payload} 更改。
     */
    @Override
    public void onChanged(int position, int count, Object payload) {
        // Merges only into a pending change with the same payload reference whose range overlaps
        // or touches the new one, so changes with different payloads are never combined.
        if (mLastEventType == TYPE_CHANGE
                && position <= mLastEventPosition + mLastEventCount
                && position + count >= mLastEventPosition
                && mLastEventPayload == payload) {
            // take potential overlap into account
            int previousEnd = mLastEventPosition + mLastEventCount;
            // Example: pending change at 5 count 3 ends at 8; a new change at 7 count 4 ends at
            // 11, giving position min(7,5)=5 and count max(8,11)-5=6.
            mLastEventPosition = Math.min(position, mLastEventPosition);
            mLastEventCount = Math.max(previousEnd, position + count) - mLastEventPosition;
            return;
        }
        // Not mergeable, so the older event is sent first to keep the wrapped callback's event
        // order.
        dispatchLastEvent();
        mLastEventPosition = position;
        mLastEventCount = count;
        mLastEventPayload = payload;
        mLastEventType = TYPE_CHANGE;
    }

    /**
     * 触发最后一个挂起事件的回调并重置内部状态
     */
    public void dispatchLastEvent() {
        // Nothing pending means nothing to send, so repeated calls are harmless.
        if (mLastEventType == TYPE_NONE) {
            return;
        }
        switch (mLastEventType) {
            case TYPE_ADD:
                mWrapped.onInserted(mLastEventPosition, mLastEventCount);
                break;
            case TYPE_REMOVE:
                mWrapped.onRemoved(mLastEventPosition, mLastEventCount);
                break;
            case TYPE_CHANGE:
                mWrapped.onChanged(mLastEventPosition, mLastEventCount,
                        mLastEventPayload);
                break;
        }
        // Only type and payload are cleared; position and count are overwritten before they are
        // next read.
        mLastEventPayload = null;
        mLastEventType = TYPE_NONE;
    }

    /**
     * 通知 {@code fromPosition} 处的项目已移动到 {@code toPosition}。
     */
    @Override
    public void onMoved(int fromPosition, int toPosition) {
        // Moves cannot be combined, so any pending event is flushed before the move is forwarded
        // directly.
        dispatchLastEvent();
        mWrapped.onMoved(fromPosition, toPosition);
    }

    /**
     * 通知在 {@code position} 位置添加了 {@code count} 个项目。
     */
    @Override
    public void onInserted(int position, int count) {
        // Merges when the new insert starts inside or right at the end of the pending inserted
        // block.
        if (mLastEventType == TYPE_ADD && position >= mLastEventPosition && position
                <= mLastEventPosition + mLastEventCount) {
            // Example: pending insert at 3 count 2, new insert at 5 count 1 gives position 3 count
            // 3.
            mLastEventCount += count;
            mLastEventPosition = Math.min(position, mLastEventPosition);
            return;
        }
        dispatchLastEvent();
        mLastEventPosition = position;
        mLastEventCount = count;
        mLastEventType = TYPE_ADD;
    }

    /**
     * 通知在 {@code position} 位置删除了 {@code count} 个项目。
     */
    @Override
    public void onRemoved(int position, int count) {
        // Merges when the pending removal's start falls within or just after the newly removed
        // range, since later removals shift earlier positions down.
        if (mLastEventType == TYPE_REMOVE && mLastEventPosition >= position
                && mLastEventPosition <= position + count) {
            mLastEventCount += count;
            // Example: pending remove at 4 count 2, new remove at 2 count 2: 4 lies in [2,4], so
            // position becomes 2 and count 4.
            mLastEventPosition = position;
            return;
        }
        dispatchLastEvent();
        mLastEventPosition = position;
        mLastEventCount = count;
        mLastEventType = TYPE_REMOVE;
    }
}
